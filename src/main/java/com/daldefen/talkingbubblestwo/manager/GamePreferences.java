/*
 * Keeps the game's persistent settings (language, music and sound volume, launch count, rate-app
 * flag, vibration, best scores for the animal and colour games) in one libGDX Preferences store,
 * reached through a lazily built singleton. On first access create() opens the store and writes
 * defaults for values not yet set. Each setter writes one key and flushes at once, so the value is
 * on disk before it returns. The language and music setters also push the new value into
 * RecourseManagerTB, while the other getters and setters only touch the store.
 */
package com.daldefen.talkingbubblestwo.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.daldefen.talkingbubblestwo.text.Text;

import java.util.Locale;

/**Контейнер для хранения настроек языка, звука, музыки и количества запусков */
public class GamePreferences {
    //название настроек
    private final String PREFERENCES_NAME = "TALKINGBUBBLESTWO";
    //хранилище настроек
    private Preferences prefs;
    //переменные названия настроек
    private final String PREFERENCES_LANGUAGE = "Language";
    private final String PREFERENCES_MUSIC_VOLUME = "MusicVolume";
    private final String PREFERENCES_SOUND_VOLUME = "SoundVolume";
    private final String PREFERENCES_START_COUNT = "StartCount";
    private final String PREFERENCES_RATE_APP_CLICKED = "RateAppClicked";
    private final String PREFERENCES_VIBRATOR = "vibrator";
    private final String PREFERENCES_ANIMAL_GAME_SCORE = "AnimalGameScore";
    private final String PREFERENCES_COLOR_GAME_SCORE = "ColorGameScore";
    //экземпляр настроек игры
    private static GamePreferences instance;

    /**возвращает экземпляр класса */
    public static GamePreferences getInstance(){
        // The first call both constructs and runs create(), and later calls reuse it, so the first
        // getInstance() must come after Gdx.app exists, because create() opens the store through
        // Gdx.app.
        if (instance == null){
            instance = new GamePreferences();
            instance.create();
        }
        return instance;
    }

    /**
     * создает хранилище настроек, и вытаскиваем настрйоки если они уже есть
     * если настройка пустая, рутина для создания наиначальных настроек
     */
    public void create(){
        prefs = Gdx.app.getPreferences(PREFERENCES_NAME);
        // A missing key reads as an empty string, so this branch runs only while no language is
        // saved: a device locale of "ru" stores РУССКИЙ and any other locale stores ENGLISH.
        // RecourseManagerTB.setLanguage is then called, as setLanguage below also does after each
        // change.
        if (prefs.getString(PREFERENCES_LANGUAGE).isEmpty()){
            Locale locale = Locale.getDefault();
            if (locale.getLanguage().equals("ru")){
                prefs.putString(PREFERENCES_LANGUAGE, Text.Language.РУССКИЙ.toString());
                prefs.flush();
            }else{
                prefs.putString(PREFERENCES_LANGUAGE, Text.Language.ENGLISH.toString());
                prefs.flush();
            }
            RecourseManagerTB.getInstance().setLanguage();
        }
        // A missing float or integer reads as 0, so volume 1 is written only while the launch
        // count is still 0. Example: with count 0 and music muted to 0, the next create() puts it
        // back to 1. Once addStartCount has raised the count to 1, a saved 0 is kept as the
        // player's choice.
        if (prefs.getFloat(PREFERENCES_MUSIC_VOLUME) == 0 && prefs.getInteger(PREFERENCES_START_COUNT) == 0){
            prefs.putFloat(PREFERENCES_MUSIC_VOLUME, 1f);
            prefs.flush();
        }
        if (prefs.getFloat(PREFERENCES_SOUND_VOLUME) == 0 && prefs.getInteger(PREFERENCES_START_COUNT) == 0){
            prefs.putFloat(PREFERENCES_SOUND_VOLUME, 1f);
            prefs.flush();
        }
        if (!prefs.getBoolean(PREFERENCES_RATE_APP_CLICKED)) {
            prefs.putBoolean(PREFERENCES_RATE_APP_CLICKED, false);
            prefs.flush();
        }
        // contains() is needed here because a missing boolean also reads as false, which would
        // make "switched off" look the same as "never set". Vibration defaults to true only when
        // the key is absent, and a stored false survives.
        if (!prefs.contains(PREFERENCES_VIBRATOR)){
            prefs.putBoolean(PREFERENCES_VIBRATOR, true);
            prefs.flush();
        }
        if(prefs.getInteger(PREFERENCES_ANIMAL_GAME_SCORE) == 0){
            prefs.putInteger(PREFERENCES_ANIMAL_GAME_SCORE,0);
            prefs.flush();
        }
        if (prefs.getInteger(PREFERENCES_COLOR_GAME_SCORE) == 0){
            prefs.putInteger(PREFERENCES_COLOR_GAME_SCORE,0);
            prefs.flush();
        }
    }
    /**получаем текущий язык для массива фраз*/
    public String getLanguage(){
        return prefs.getString(PREFERENCES_LANGUAGE);
    }
    /**задаем язык фраз*/
    public void setLanguage(Text.Language language){
        prefs.putString(PREFERENCES_LANGUAGE, language.toString());
        prefs.flush();
        RecourseManagerTB.getInstance().setLanguage();
    }
    /**задаем уровень звука*/
    public void setMusicVolume(float volume){
        prefs.putFloat(PREFERENCES_MUSIC_VOLUME, volume);
        prefs.flush();
        // Besides saving, the new volume is applied straight to the music object held by
        // RecourseManagerTB. Sound volume below is only stored, and callers such as
        // AnimalsGameScreen read it each time they play an effect.
        RecourseManagerTB.getInstance().getEasyDaysMusic().setVolume(volume);
    }
    /**получаем уровень звука*/
    public float getMusicVolume(){
        return prefs.getFloat(PREFERENCES_MUSIC_VOLUME);
    }
    /**задаем уровень эффектов звука*/
    public void setSoundVolume(float volume){
        prefs.putFloat(PREFERENCES_SOUND_VOLUME, volume);
        prefs.flush();
    }
    /**получаем уровень эффектов звука*/
    public float getSoundVolume(){
        return prefs.getFloat(PREFERENCES_SOUND_VOLUME);
    }
    /**добавляет количество запусков приложения*/
    public void addStartCount(){
        // Reads the current count, adds one, writes it back and flushes. Moving the count off 0 is
        // what stops create() from resetting zero volumes to 1.
        prefs.putInteger(PREFERENCES_START_COUNT, prefs.getInteger(PREFERENCES_START_COUNT) + 1);
        prefs.flush();
    }

    public int getStartCount(){
        return prefs.getInteger(PREFERENCES_START_COUNT);
    }
    /**нажата ли кнопка рейтинга*/
    public void setRateAppClicked(boolean is){
        prefs.putBoolean(PREFERENCES_RATE_APP_CLICKED, is);
        prefs.flush();
    }
    /**нажата ли кнопка рейтинга*/
    public boolean isRateAppClicked(){
        return prefs.getBoolean(PREFERENCES_RATE_APP_CLICKED);
    }

    public void setVibrator(boolean is){
        prefs.putBoolean(PREFERENCES_VIBRATOR, is);
        prefs.flush();
    }

    public boolean getVibrator(){
        return prefs.getBoolean(PREFERENCES_VIBRATOR);
    }

    /**
     * Stores the score without checking it against the best; AnimalsGameScreen compares with
     * getAnimalGameScore first and calls this only when the new score is not lower.
     */
    public void setAnimalGameScore(int score){
        prefs.putInteger(PREFERENCES_ANIMAL_GAME_SCORE, score);
        prefs.flush();
    }

    public int getAnimalGameScore(){
        return prefs.getInteger(PREFERENCES_ANIMAL_GAME_SCORE);
    }

    public void setColorGameScore(int score){
        prefs.putInteger(PREFERENCES_COLOR_GAME_SCORE, score);
        prefs.flush();
    }

    public int getColorGameScore(){
        return prefs.getInteger(PREFERENCES_COLOR_GAME_SCORE);
    }
}
