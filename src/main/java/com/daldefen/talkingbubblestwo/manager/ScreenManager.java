/*
 * Switches the libGDX Game between screens and caches one instance per Screens constant in an
 * IntMap keyed by the constant's ordinal. initialize() must run first: until then game is null,
 * show() returns null and showScreen() does nothing. A screen is built by its enum factory on the
 * first request and reused on every later one, so each screen's show() must reset its own state.
 */
package com.daldefen.talkingbubblestwo.manager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.IntMap;
import com.daldefen.talkingbubblestwo.screens.AnimalsGameScreen;
import com.daldefen.talkingbubblestwo.screens.ClassicGame;
import com.daldefen.talkingbubblestwo.screens.ColorGame;
import com.daldefen.talkingbubblestwo.screens.LoadingScreen;
import com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen;

/** менеджер по переключению между экранами, хранилище всех экранов*/
public class ScreenManager{
    private static ScreenManager instance; //экземпляр
    private Game game;    //сам объект игры
    private IntMap<Screen> screens;        //кеш экранов

    /**возвращает экземпляр класса*/
    public static ScreenManager getInstance(){
        if(instance == null){
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * передача главного класса игры
     * @param game - главный класс игры
     * */
    public void initialize(Game game){
        this.game = game;
        // Makes a new, empty cache, so calling initialize again drops every screen built so far.
        screens = new IntMap<>();
    }

    /**
     * показать скрин
     * @param screenName   - enum экрана
     * @return       - возвращаемый экран
     * */
    public Screen show(Screens screenName){
        Screen screen = null;
        if(game == null){
            return screen;
        }else {
            // Example: the first show(ANIMALS_GAME) builds an AnimalsGameScreen and stores it
            // under its ordinal. The next show(ANIMALS_GAME) finds that key and passes the same
            // object to setScreen again.
            if (!screens.containsKey(screenName.ordinal())){
                screens.put(screenName.ordinal(), screenName.getScreenInstance());
            }
            game.setScreen(screens.get(screenName.ordinal()));
            // Returns whatever the Game reports as current after setScreen, which is the screen
            // just set.
            screen = game.getScreen();
        }
        return screen;
    }

    /**
     * Puts the given instance in the cache in place of any earlier one, so later show(name) calls
     * reuse this object rather than building a new one.
     */
    public void showScreen(Screens name, Screen screen){
        if(game != null){
            screens.put(name.ordinal(), screen);
            game.setScreen(screens.get(name.ordinal()));
        }
    }



    /**
     * enum всех доступных экранов
     * */
    public enum Screens{

        MAIN_MENU_SCREEN {
            @Override
            public Screen getScreenInstance() {
                return new NewMainMenuScreen();
            }
        },
        LOADING_SCREEN {
            @Override
            public Screen getScreenInstance() {
                return new LoadingScreen(true);
            }
        },
        COLOR_GAME {
            @Override
            public Screen getScreenInstance() {
                return new ColorGame();
            }
        },
        CLASSIC_GAME{
            @Override
            public Screen getScreenInstance() {
                return new ClassicGame();
            }
        },
        ANIMALS_GAME{
            @Override
            public Screen getScreenInstance() {
                return new AnimalsGameScreen();
            }
        };
        /**создает новый экземпляр экрана*/
        public abstract Screen getScreenInstance();
    }

}
