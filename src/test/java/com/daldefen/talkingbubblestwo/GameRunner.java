package com.daldefen.talkingbubblestwo;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.daldefen.talkingbubblestwo.androidmodule.ActionResolver;
import com.daldefen.talkingbubblestwo.androidmodule.AnalyticsScreens;
import com.daldefen.talkingbubblestwo.androidmodule.IActivityRequestHandler;
import com.daldefen.talkingbubblestwo.androidmodule.InAppPurchased;
import com.daldefen.talkingbubblestwo.androidmodule.SocialConnector;
import com.daldefen.talkingbubblestwo.manager.RecourseManagerTB;
import com.daldefen.talkingbubblestwo.screens.BaseScreen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Runs the game in a real LWJGL3 window on a thread of its own, as TalkingBubblesTwo joins it, with
 * recording doubles of the five platform services and a recording Gdx.net. Steps run on the render
 * thread; taps are touch events on the stage at an actor's place.
 */
public final class GameRunner {
    /** Every platform call and opened URI, in order, as "name" or "name:argument". */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    public static final List<Long> callTimes = new CopyOnWriteArrayList<>();
    public static volatile boolean signedIn;
    public static TalkingBubblesTwo game;
    public static Thread thread;
    static Path prefsDir;

    private GameRunner() {
    }

    /** Starts the game with these stored preferences, as key and value pairs (none for a first start), and waits for the main menu. */
    public static void start(String... storedKeysAndValues) throws Exception {
        prefsDir = java.nio.file.Files.createTempDirectory("tb2-prefs");
        if (storedKeysAndValues.length > 0) {
            java.util.Properties stored = new java.util.Properties();
            for (int i = 0; i < storedKeysAndValues.length; i += 2) stored.setProperty(storedKeysAndValues[i], storedKeysAndValues[i + 1]);
            try (java.io.OutputStream out = java.nio.file.Files.newOutputStream(prefsDir.resolve("TALKINGBUBBLESTWO"))) {
                stored.storeToXML(out, null);
            }
        }
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1280, 720);
        config.setPreferencesConfig(prefsDir.toString(), Files.FileType.Absolute);
        Services services = new Services();
        game = new TalkingBubblesTwo(services, services, services, services, services);
        thread = new Thread(() -> new Lwjgl3Application(game, config), "game");
        thread.setDaemon(true);
        thread.start();
        long end = System.currentTimeMillis() + 30000;
        while (Gdx.app == null || Gdx.net == null) {
            if (System.currentTimeMillis() > end) fail("the game did not start");
            Thread.sleep(20);
        }
        run(() -> Gdx.net = new Lwjgl3Net(config) {
            @Override
            public boolean openURI(String uri) {
                record("openURI:" + uri);
                return true;
            }
        });
        waitFor(() -> game.getScreen() instanceof com.daldefen.talkingbubblestwo.screens.NewMainMenuScreen, 30);
    }

    static void record(String call) {
        calls.add(call);
        callTimes.add(System.currentTimeMillis());
    }

    /** Runs the callable on the render thread and returns its result. */
    public static <T> T call(Callable<T> callable) {
        if (Thread.currentThread() == thread) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(callable.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void run(Runnable runnable) {
        call(() -> {
            runnable.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public static void waitFor(Callable<Boolean> condition, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) fail("timed out after " + seconds + " s");
            sleep(0.05f);
        }
    }

    public static void sleep(float seconds) {
        try {
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static BaseScreen screen() {
        return (BaseScreen) game.getScreen();
    }

    /** The stored preferences as a fresh read of the file gives them. */
    public static Preferences storedPreferences() {
        return new Lwjgl3Preferences(Gdx.files.absolute(prefsDir.resolve("TALKINGBUBBLESTWO").toString()));
    }

    /** All actors of the type on the current screen's stage, in drawing order. */
    public static <T extends Actor> List<T> all(Class<T> type) {
        return call(() -> {
            List<T> found = new ArrayList<>();
            collect(screen().stage.getRoot(), type, found);
            return found;
        });
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) collect((Group) actor, type, found);
        }
    }

    /** The last added actor of the type that matches: menu pages add new tables on each visit. */
    public static <T extends Actor> T last(Class<T> type, Predicate<T> match) {
        List<T> found = all(type);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (match.test(found.get(i))) return found.get(i);
        }
        return null;
    }

    public static <T extends Actor> T last(Class<T> type) {
        return last(type, actor -> true);
    }

    public static TextButton textButton(String text) {
        return last(TextButton.class, button -> button.getText().toString().equals(text));
    }

    public static ImageButton imageButton(String style) {
        return last(ImageButton.class, button -> button.getStyle() == RecourseManagerTB.getInstance().getMenuSkin().get(style, ImageButton.ImageButtonStyle.class));
    }

    /** Touches the actor at its centre, as a finger does: down and up at the same place. */
    public static void tap(Actor actor) {
        tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** Taps the actor once nothing that moves over it, such as a bubble, covers its centre. */
    public static void tapWhenReachable(Actor actor) {
        waitFor(() -> {
            Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            Actor hit = actor.getStage().hit(centre.x, centre.y, true);
            if (hit == null || !hit.isDescendantOf(actor)) return false;
            tap(actor);
            return true;
        }, 10);
    }

    public static void tapAt(Actor actor, float localX, float localY) {
        run(() -> {
            Stage stage = actor.getStage();
            Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(localX, localY)));
            stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
            stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        });
    }

    /** Android's Back key, as the stage receives it. */
    public static void back() {
        run(() -> screen().stage.keyUp(Input.Keys.BACK));
    }

    /** Whether the actor and its parents have slid into place at the stage's origin. */
    public static boolean shown(Actor actor) {
        return call(() -> actor != null && actor.getStage() != null && actor.getActions().size == 0
                && actor.localToStageCoordinates(new Vector2()).epsilonEquals(0, 0, 1f));
    }

    static class Services implements ActionResolver, IActivityRequestHandler, InAppPurchased, SocialConnector, AnalyticsScreens {
        public boolean getSignedInGPGS() { return signedIn; }
        public void loginGPGS() { record("loginGPGS"); }
        public void submitScoreGPGS(int score) { record("submitScoreGPGS:" + score); }
        public void unlockAchievementGPGS(String achievementId) { record("unlockAchievementGPGS:" + achievementId); }
        public void getLeaderboardGPGS() { record("getLeaderboardGPGS"); }
        public void getAchievementsGPGS() { record("getAchievementsGPGS"); }
        public void logoutGPGS() { record("logoutGPGS"); }
        public void showInterstitial() { record("showInterstitial"); }
        public void purchaseCowPigSeep() { record("purchaseCowPigSeep"); }
        public void purchaseAll() { record("purchaseAll"); }
        public void purchaseBurroDeer() { record("purchaseBurroDeer"); }
        public void purchaseCatChickenRabbit() { record("purchaseCatChickenRabbit"); }
        public void restoreAll() { record("restoreAll"); }
        public void setSkuDetails() { record("setSkuDetails"); }
        public void connectToVK() { record("connectToVK"); }
        public void newVkPost(String websiteLink, String imagePath) { record("newVkPost:" + websiteLink + "|" + imagePath); }
        public void postToFacebook() { record("postToFacebook"); }
        public void openMainMenu() { record("openMainMenu"); }
        public void openLoading() { record("openLoading"); }
        public void openColorGame() { record("openColorGame"); }
        public void openAnimalGame() { record("openAnimalGame"); }
    }
}
