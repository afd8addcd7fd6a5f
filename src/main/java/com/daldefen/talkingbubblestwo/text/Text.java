/*
 * Keeps the game's current display language as a lazily created singleton, reading the saved
 * choice from GamePreferences on first access and saving it back whenever the language is changed.
 */
package com.daldefen.talkingbubblestwo.text;

import com.daldefen.talkingbubblestwo.manager.GamePreferences;

public class Text
{
    public static Text instance;

    Language language;

    final String LANGUAGE_RUSSIAN = "РУССКИЙ";
    final String LANGUAGE_ENGLISH = "ENGLISH";

    public Text()
    {
    }

    public void setLanguage(Language language)
    {
        this.language = language;
        // Saving the choice lets create restore it the next time the singleton is built.
        GamePreferences.getInstance().setLanguage(language);
    }

    private void create()
    {
        if(GamePreferences.getInstance().getLanguage().equals(LANGUAGE_ENGLISH))
            language = Language.ENGLISH;
        // If the stored string matches neither constant, language stays null.
        if(GamePreferences.getInstance().getLanguage().equals(LANGUAGE_RUSSIAN))
            language = Language.РУССКИЙ;
    }

    public Language getCurrentLanguage()
    {
        return language;
    }

    public static Text getInstance()
    {
        if(instance == null)
        {
            instance = new Text();
            // Preferences are read only on this first call.
            instance.create();
        }
        return instance;
    }

    public enum Language
    {
        РУССКИЙ,
        ENGLISH
    }
}
