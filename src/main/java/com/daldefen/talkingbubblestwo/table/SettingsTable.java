/*
 * Builds the settings panel: a title, a language picker, music and sound volume sliders and a
 * vibration check box. Each control starts from the current Text and GamePreferences singletons
 * and writes back to them through a change listener. create() must run after the table has been
 * sized, because the font style and the background size come from getWidth() and getHeight().
 * Choosing a language refreshes this panel's labels through updateText() and then the menu's
 * through the MenuActions given to setActions(), so that setter has to be called before the user
 * can change the language.
 */
package com.daldefen.talkingbubblestwo.table;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.daldefen.talkingbubblestwo.base.menu.MenuActions;
import com.daldefen.talkingbubblestwo.manager.GamePreferences;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.MainMenuScreen;
import com.daldefen.talkingbubblestwo.text.Text;

public class SettingsTable extends Table {

    Label settingsName;
    Label languageText;
    Label musicVolume;
    Label soundVolume;
    Label vibration;

    SelectBox<Text.Language> selectBox;
    Slider musicVolumeSlider;
    Slider soundVolumeSlider;
    CheckBox vibrationCheckBox;
    MainMenuScreen mainMenuScreen;

    /**
     * Defaults for wide tables; create() switches to the 16-size font and a divisor of 1.5 when
     * the table is narrower than 1000.
     */
    String fontStyle = "sunday48";
    float scale = 2;

    MenuActions actions;


    public SettingsTable() {
    }

    public void create() {
        center();
        // Width is read when create() runs, so a table that has not been sized yet (width 0) gets
        // the small layout.
        if (getWidth() < 1000) {
            fontStyle = "sunday16";
            scale = 1.5f;
        }

        Image background = new Image(RecourseManagerTB.getInstance().getMenuSkinAtlas().findRegion("information"));
        // The background is the table size divided by scale: a 1200 by 800 table gets a 600 by 400
        // image, while an 800 wide table with scale 1.5 gets an image about 533 wide.
        background.setWidth(getWidth() / scale);
        background.setHeight(getHeight() / scale);
        // Centers the image by offsetting it by half the leftover space, which puts it at (300,
        // 200) in the 1200 by 800 case. It is added as a plain child rather than a cell, so the
        // table layout does not move it.
        background.setPosition(getWidth() / 2 - background.getWidth() / 2, getHeight() / 2 - background.getHeight() / 2);
        addActor(background);
        Table listTable = new Table();
        listTable.setSize(500, 400);

        settingsName = new Label(RecourseManagerTB.getInstance().getString("settings"), RecourseManagerTB.getInstance().getMenuSkin(), "titlebig");
        // The title spans both columns, so the label and control pairs below line up in two
        // columns.
        listTable.add(settingsName).colspan(2);
        listTable.row();

        languageText = new Label(RecourseManagerTB.getInstance().getString("language"), RecourseManagerTB.getInstance().getMenuSkin(), fontStyle);
        selectBox = new SelectBox<Text.Language>(RecourseManagerTB.getInstance().getMenuSkin());
        // Only these two languages are offered. The current one is preselected before
        // addListeners() runs, so no listener exists yet to treat this as a user change.
        selectBox.setItems(Text.Language.ENGLISH, Text.Language.РУССКИЙ);
        selectBox.setSelected(Text.getInstance().getCurrentLanguage());
        listTable.add(languageText).expandX().left();
        listTable.add(selectBox).expandX().right().padLeft(10);
        listTable.row();


        musicVolume = new Label(RecourseManagerTB.getInstance().getString("music_volume"), RecourseManagerTB.getInstance().getMenuSkin(), fontStyle);
        // Range 0 to 1 in steps of 0.1, which gives eleven positions. The stored volume is set
        // before any listener exists, so it is not written back.
        musicVolumeSlider = new Slider(0f, 1f, 0.1f, false, RecourseManagerTB.getInstance().getMenuSkin(), "default");
        musicVolumeSlider.setValue(GamePreferences.getInstance().getMusicVolume());
        listTable.add(musicVolume).expandX().left();
        listTable.add(musicVolumeSlider).expandX().right().padLeft(10).padTop(15);
        listTable.row();

        soundVolume = new Label(RecourseManagerTB.getInstance().getString("sound_volume"), RecourseManagerTB.getInstance().getMenuSkin(), fontStyle);
        soundVolumeSlider = new Slider(0f, 1f, 0.1f, false, RecourseManagerTB.getInstance().getMenuSkin(), "default");
        soundVolumeSlider.setValue(GamePreferences.getInstance().getSoundVolume());
        listTable.add(soundVolume).expandX().left();
        listTable.add(soundVolumeSlider).expandX().right().padLeft(10).padTop(15);
        listTable.row();

        vibration = new Label(RecourseManagerTB.getInstance().getString("vibration"), RecourseManagerTB.getInstance().getMenuSkin(), fontStyle);
        vibrationCheckBox = new CheckBox(" ", RecourseManagerTB.getInstance().getMenuSkin());
        // The check box caption is a single space, so the label in the left column names the
        // setting.
        vibrationCheckBox.setChecked(GamePreferences.getInstance().getVibrator());
        vibrationCheckBox.setSize(150, 150);
        listTable.add(vibration).expandX().left();
        listTable.add(vibrationCheckBox).expandX().right().padLeft(100).padTop(10);
        add(listTable);
        // Listeners are attached last, after every control already holds its stored value.
        addListeners();
    }


    private void addListeners() {
        selectBox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                // The language is set before both text refreshes, so they run against the new
                // choice.
                Text.getInstance().setLanguage(selectBox.getSelected());
                updateText();
                // actions must be non-null at this point, and setActions() is the only place that
                // sets it.
                actions.updateText();
            }
        });
        musicVolumeSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                GamePreferences.getInstance().setMusicVolume(musicVolumeSlider.getValue());
            }
        });
        soundVolumeSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                GamePreferences.getInstance().setSoundVolume(soundVolumeSlider.getValue());
                // Plays a sample at the volume that was just stored, once for each slider change.
                RecourseManagerTB.getInstance().getCatOne().play(GamePreferences.getInstance().getSoundVolume());
            }
        });
        vibrationCheckBox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                GamePreferences.getInstance().setVibrator(vibrationCheckBox.isChecked());
            }
        });
    }


    /**
     * Re-reads each label's string by the same keys create() uses; the selection, sliders and
     * check box keep their state.
     */
    public void updateText() {
        languageText.setText(RecourseManagerTB.getInstance().getString("language"));
        musicVolume.setText(RecourseManagerTB.getInstance().getString("music_volume"));
        settingsName.setText(RecourseManagerTB.getInstance().getString("settings"));
        soundVolume.setText(RecourseManagerTB.getInstance().getString("sound_volume"));
        vibration.setText(RecourseManagerTB.getInstance().getString("vibration"));

    }

    public void setActions(MenuActions actions) {
        this.actions = actions;
    }
}
