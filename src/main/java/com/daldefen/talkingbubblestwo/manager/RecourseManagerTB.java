/*
 * Gives the game one shared place to load and hand out its textures, sounds, music, Spine skeleton
 * data, particle effect, menu skin and localized strings. The first getInstance call builds the
 * object and runs create, which picks the string bundle and works out size factors from the screen
 * width. After that, loadTextures must be called once: it queues every atlas and sound in one
 * AssetManager, blocks until all are loaded, and then builds the skeletons, the effect and the
 * skin from the loaded atlases. The getters only read that loaded state, so calling them before
 * loadTextures finishes fails. The colour sounds and the string bundle both depend on the language
 * stored in GamePreferences.
 */
package com.daldefen.talkingbubblestwo.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.daldefen.talkingbubblestwo.base.log.Logger;
import com.daldefen.talkingbubblestwo.text.Text;

import java.util.Locale;
import java.util.Random;

public class RecourseManagerTB {

    private static Array<String> LANGUAGES = new Array<String>(new String[] { "en",
            "ru"
    });

    /**
     * Static, so every caller shares one bundle. It stays null until setLanguage finds a language
     * it knows.
     */
    private static I18NBundle i18NBundle;
    FileHandle localizationFile;
    Locale locale;
    private String currentLanguage = "en";

    public Texture getLoadingTextureBackground() {
        return loadingTextureBackground;
    }

    public void setLoadingTextureBackground(Texture loadingTextureBackground) {
        this.loadingTextureBackground = loadingTextureBackground;
    }

    public void setLoadingTexture(Texture loadingTexture) {
        this.loadingTexture = loadingTexture;
    }

    public Texture getLoadingTexture() {
        return loadingTexture;
    }

    /**
     * Nothing in this class assigns these two textures except the setters above, so whoever draws
     * the loading screen has to provide them.
     */
    public Texture loadingTexture;
    public Texture loadingTextureBackground;
    /**
     * Each call reads the stored language again and rebuilds the bundle, so calling it after the
     * preference changes switches the strings. The two checks are separate ifs. A value that
     * matches neither English nor РУССКИЙ leaves the bundle as it was, which may still be null.
     */
    public void setLanguage() {
        localizationFile = Gdx.files.internal("i18n/TalkingBubblesTwoLocalization");
        if(GamePreferences.getInstance().getLanguage().equals(Text.Language.ENGLISH.toString())) {
            locale = Locale.ENGLISH;
            // I18NBundle.createBundle takes the base path plus the locale and picks the matching
            // properties file, such as the "_ru" variant for new Locale("ru"). If that file is
            // absent, it falls back under its own rules.
            i18NBundle = I18NBundle.createBundle(localizationFile, locale);
            Logger.log(Text.Language.ENGLISH.toString());
        }
        if(GamePreferences.getInstance().getLanguage().equals(Text.Language.РУССКИЙ.toString())) {
            locale = new Locale("ru");
            i18NBundle = I18NBundle.createBundle(localizationFile, locale);
            Logger.log(Text.Language.РУССКИЙ.toString());
        }
    }

    public static I18NBundle getLocaleBundle() {
        return i18NBundle;
    }

    /**
     * Builds the bundle on first use if create has not run yet. The key is passed straight to
     * I18NBundle.get, which throws for a key that is not in the bundle.
     */
    public String getString(String s) {
        if (getLocaleBundle() == null) setLanguage();
        return getLocaleBundle().get(s);
    }

    private static RecourseManagerTB instance = null;

    /**
     * Lazy singleton. The first call constructs the object and runs create, so Gdx.graphics and
     * GamePreferences must already be usable at that point. Later calls return the same object.
     */
    public static RecourseManagerTB getInstance() {
        if (instance == null) {
            instance = new RecourseManagerTB();
            instance.create();
        }
        return instance;
    }

    /**
     * One AssetManager holds every atlas, sound and music file below, keyed by the path constants.
     * Each getter looks its asset up again by the same path and type it was loaded with.
     */
    private AssetManager textureManager;
    /**
     * All paths are resolved by AssetManager's default internal file resolver, or by
     * Gdx.files.internal for the files read directly.
     */
    private final String BACKGROUND = "textures/background.atlas";
    private final String EFFECT_EXPLOSION = "effects/explosion.p";
    private final String MENU_SKIN = "menuskin.json";
    private final String MENU_SKIN_ATLAS = "textures/menuskin.atlas";
    private final String CAT_ATLAS = "animals/cat/skeleton.atlas";
    private final String CAT_SKELETON_JSON = "animals/cat/skeleton.json";
    private final String PENGUIN_ATLAS = "animals/penguin/skeleton.atlas";
    private final String PENGUIN_SKELETON_JSON = "animals/penguin/skeleton.json";
    private final String DEER_ATLAS = "animals/deer/skeleton.atlas";
    private final String DEER_SKELETON_JSON = "animals/deer/skeleton.json";
    private final String BURRO_ATLAS = "animals/burro/skeleton.atlas";
    private final String BURRO_SKELETON_JSON = "animals/burro/skeleton.json";
    private final String CHICKEN_ATLAS = "animals/chicken/skeleton.atlas";
    private final String CHICKEN_SKELETON_JSON = "animals/chicken/skeleton.json";
    private final String COW_ATLAS = "animals/cow/skeleton.atlas";
    private final String COW_SKELETON_JSON = "animals/cow/skeleton.json";
    private final String DOG_ATLAS = "animals/dog/skeleton.atlas";
    private final String DOG_SKELETON_JSON = "animals/dog/skeleton.json";
    private final String PIG_ATLAS = "animals/pig/skeleton.atlas";
    private final String PIG_SKELETON_JSON = "animals/pig/skeleton.json";
    private final String SHEEP_ATLAS = "animals/sheep/skeleton.atlas";
    private final String SHEEP_SKELETON_JSON = "animals/sheep/skeleton.json";
    private final String COCK_ATLAS = "animals/cock/skeleton.atlas";
    private final String COCK_SKELETON_JSON = "animals/cock/skeleton.json";

    private final String EASY_DAYS_MUSIC  ="sound/JewelBeatEasyDays.ogg";
    private final String MENU_SHOW_SOUND  ="sound/menu/show.ogg";
    private final String MENU_WOOD_SOUND  ="sound/menu/wood.ogg";
    private final String BUBBLE_CRASH_SOUND  ="sound/ball.ogg";
    private final String CAT_SOUND_ONE  ="sound/cat.ogg";
    private final String PENGUIN_SOUND_ONE  ="sound/penguin.ogg";
    private final String DOG_SOUND_ONE  ="sound/dog.ogg";
    private final String CHICKEN_SOUND_ONE  ="sound/chicken.ogg";
    private final String COW_SOUND_ONE  ="sound/cow.ogg";
    private final String PIG_SOUND_ONE  ="sound/pig.ogg";
    private final String SHEEP_SOUND_ONE  ="sound/sheep.ogg";
    private final String DONKEY_SOUND_ONE  ="sound/donkey.ogg";
    private final String DEER_SOUND_ONE  ="sound/deer.ogg";
    private final String COCK_SOUND_ONE  ="sound/cock.ogg";

    /**
     * Each colour has a Russian and an English recording. loadTextures loads both, and the colour
     * getters choose one at call time.
     */
    private final String PINK_RU = "sound/colorgame/pink_ru.ogg";
    private final String PINK_ENG = "sound/colorgame/pink_eng.ogg";
    private final String WHITE_RU = "sound/colorgame/white_ru.ogg";
    private final String WHITE_ENG = "sound/colorgame/white_eng.ogg";
    private final String BROWN_RU = "sound/colorgame/brown_ru.ogg";
    private final String BROWN_ENG = "sound/colorgame/brown_eng.ogg";
    private final String BLUE_RU = "sound/colorgame/blue_ru.ogg";
    private final String BLUE_ENG = "sound/colorgame/blue_eng.ogg";



    Random random;
    /**
     * Each animal has a SkeletonJson bound to its atlas and the SkeletonData parsed from it. The
     * data is parsed once and shared by every Skeleton made from it.
     */
    private SkeletonJson skeletonJsonRabbit;
    private SkeletonData skeletonDataRabbit;
    private SkeletonJson skeletonJsonPenguin;
    private SkeletonData skeletonDataPenguin;
    private SkeletonJson skeletonJsonDeer;
    private SkeletonData skeletonDataDeer;
    private SkeletonJson skeletonJsonBurro;
    private SkeletonData skeletonDataBurro;
    private SkeletonJson skeletonJsonCat;
    private SkeletonData skeletonDataCat;
    private SkeletonJson skeletonJsonChicken;
    private SkeletonData skeletonDataChicken;
    private SkeletonJson skeletonJsonCow;
    private SkeletonData skeletonDataCow;
    private SkeletonJson skeletonJsonDog;
    private SkeletonData skeletonDataDog;
    private SkeletonJson skeletonJsonPig;
    private SkeletonData skeletonDataPig;
    private SkeletonJson skeletonJsonSheep;
    private SkeletonData skeletonDataSheep;
    private SkeletonJson skeletonJsonCock;
    private SkeletonData skeletonDataCock;

    /**
     * Set only in create, from the screen width at that moment.
     */
    private float animalsScale;

    /**
     * menuSkin and particleEffectExplosion are built outside the AssetManager in loadSkins and
     * loadEffects, so they stay null until loadTextures has run.
     */
    Skin menuSkin;
    ParticleEffect particleEffectExplosion;
    ParticleEffect snowEffect;

    public float getAnimalsScale() {
        return animalsScale;
    }

    /**
     * Runs once, from getInstance, right after the constructor. By then the interfaceScale field
     * initializer has already set 0.2, and setInterfaceScaling can only raise it.
     */
    private void create() {
        setLanguage();
        random = new Random();
        textureManager = new AssetManager();
        // animals grow with the screen width
        animalsScale = 0.1f;
        // The checks run in increasing order, so the last true one wins. For example, a width of
        // 800 passes the first test but not the second, giving 0.2. Widths of 500 or less keep
        // 0.1.
        if (Gdx.graphics.getWidth() > 500)
            animalsScale = 0.2f;
        if (Gdx.graphics.getWidth() > 1000)
            animalsScale = 0.3f;
        setInterfaceScaling();
    }

    /**
     * Default for widths of 400 or less.
     */
    float interfaceScale = 0.2f;

    /**
     * Same last-match-wins pattern: width 700 becomes 0.3, then 0.4, and fails the third test, so
     * it ends at 0.4. Width 1200 ends at 0.5. The method never lowers the value, so calling it
     * again on a narrower screen keeps the earlier, larger factor.
     */
    public void setInterfaceScaling() {
        if (Gdx.graphics.getWidth() > 400)
            interfaceScale = 0.3f;
        if (Gdx.graphics.getWidth() > 600)
            interfaceScale = 0.4f;
        if (Gdx.graphics.getWidth() > 1000)
            interfaceScale = 0.5f;
    }

    /**
     * Each atlas getter returns the instance owned by the AssetManager. Callers should not dispose
     * it, because the manager tracks its lifetime.
     */
    public TextureAtlas getMenuSkinAtlas() { return textureManager.get(MENU_SKIN_ATLAS, TextureAtlas.class); }

    public TextureAtlas getPenguinAtlas() { return textureManager.get(PENGUIN_ATLAS, TextureAtlas.class); }

    public TextureAtlas getDeerAtlas() { return textureManager.get(DEER_ATLAS, TextureAtlas.class); }

    public TextureAtlas getCockAtlas() { return textureManager.get(COCK_ATLAS, TextureAtlas.class); }

    public TextureAtlas getBurroAtlas() { return textureManager.get(BURRO_ATLAS, TextureAtlas.class); }

    public TextureAtlas getCatAtlas() { return textureManager.get(CAT_ATLAS, TextureAtlas.class); }

    public TextureAtlas getChickenAtlas() { return textureManager.get(CHICKEN_ATLAS, TextureAtlas.class); }

    public TextureAtlas getCowAtlas() { return textureManager.get(COW_ATLAS, TextureAtlas.class); }

    public TextureAtlas getDogAtlas() { return textureManager.get(DOG_ATLAS, TextureAtlas.class); }

    public TextureAtlas getPigAtlas() { return textureManager.get(PIG_ATLAS, TextureAtlas.class); }

    public TextureAtlas getSheepAtlas() { return textureManager.get(SHEEP_ATLAS, TextureAtlas.class); }

    /**
     * Makes a fresh Skeleton on the shared rabbit data and may swap its skin.
     */
    public Skeleton getSkeletonRabbit() {
        Skeleton skeleton = new Skeleton(skeletonDataRabbit);
        // nextInt(6) gives 0 to 5. Value 0 matches no case, so the skeleton keeps its default
        // skin, while 1 to 5 each pick one named skin. Each outcome therefore has about a
        // one-in-six chance.
        switch (random.nextInt(6)) {
            case 1:
                skeleton.setSkin("icespotright");
                break;
            case 2:
                skeleton.setSkin("icespotleft");
                break;
            case 3:
                skeleton.setSkin("bodyspotone");
                break;
            case 4:
                skeleton.setSkin("bodyspottwo");
                break;
            case 5:
                skeleton.setSkin("bodyspotthree");
                break;
        }
        return skeleton;
    }


    /**
     * Each call returns a new Skeleton, so bone positions and animation state are per caller,
     * while the SkeletonData under it is shared.
     */
    public Skeleton getSkeletonPenguin() {
        return new Skeleton(skeletonDataPenguin);
    }

    public Skeleton getSkeletonDeer() {
        return new Skeleton(skeletonDataDeer);
    }

    public Skeleton getSkeletonBurro() {
        return new Skeleton(skeletonDataBurro);
    }

    public Skeleton getSkeletonCat() {
        return new Skeleton(skeletonDataCat);
    }

    public Skeleton getSkeletonChicken() {
        return new Skeleton(skeletonDataChicken);
    }

    public Skeleton getSkeletonCow() {
        return new Skeleton(skeletonDataCow);
    }

    public Skeleton getSkeletonDog() {
        return new Skeleton(skeletonDataDog);
    }

    public Skeleton getSkeletonPig() {
        return new Skeleton(skeletonDataPig);
    }

    public Skeleton getSkeletonSheep() {
        return new Skeleton(skeletonDataSheep);
    }

    public Skeleton getSkeletonCock() {
        return new Skeleton(skeletonDataCock);
    }


    /**
     * These return the shared parsed data itself, not a copy, so changes made through them affect
     * every skeleton built afterwards.
     */
    public SkeletonData getSkeletonDataRabbit() { return skeletonDataRabbit; }

    public SkeletonData getSkeletonDataPenguin() { return skeletonDataPenguin; }

    public SkeletonData getSkeletonDataDeer() { return skeletonDataDeer; }

    public SkeletonData getSkeletonDataBurro() { return skeletonDataBurro; }

    public SkeletonData getSkeletonDataCat() { return skeletonDataCat; }

    public SkeletonData getSkeletonDataChicken() { return skeletonDataChicken; }

    public SkeletonData getSkeletonDataCow() { return skeletonDataCow; }

    public SkeletonData getSkeletonDataDog() { return skeletonDataDog; }

    public SkeletonData getSkeletonDataPig() { return skeletonDataPig; }

    public SkeletonData getSkeletonDataSheep() { return skeletonDataSheep; }

    public SkeletonData getSkeletonDataCock() { return skeletonDataCock; }



    /**
     * These return the loaders built in the load methods, each already bound to its animal's
     * atlas.
     */
    public SkeletonJson getSkeletonJsonRabbit() { return skeletonJsonRabbit; }

    public SkeletonJson getSkeletonJsonPenguin() { return skeletonJsonPenguin; }

    public SkeletonJson getSkeletonJsonDeer() { return skeletonJsonDeer; }

    public SkeletonJson getSkeletonJsonBurro() { return skeletonJsonBurro; }

    public SkeletonJson getSkeletonJsonCat() { return skeletonJsonCat; }

    public SkeletonJson getSkeletonJsonChicken() { return skeletonJsonChicken; }

    public SkeletonJson getSkeletonJsonCow() { return skeletonJsonCow; }

    public SkeletonJson getSkeletonJsonDog() { return skeletonJsonDog; }

    public SkeletonJson getSkeletonJsonPig() { return skeletonJsonPig; }

    public SkeletonJson getSkeletonJsonSheep() { return skeletonJsonSheep; }

    public SkeletonJson getSkeletonJsonCock() { return skeletonJsonCock; }


    public TextureAtlas getBackgroundAtlas() {
        return textureManager.get(BACKGROUND, TextureAtlas.class);
    }

    /**
     * Returns the single loaded effect object. Callers that need several explosions at once must
     * make their own copies.
     */
    public ParticleEffect getParticleEffectExplosion() {
        return particleEffectExplosion;
    }

    public Skin getMenuSkin() {
        return menuSkin;
    }

    /**
     * Music is streamed, so this one instance is shared by every caller who plays it.
     */
    public Music getEasyDaysMusic() { return textureManager.get(EASY_DAYS_MUSIC, Music.class);}

    /**
     * Sound getters look up short clips that were fully loaded by loadTextures.
     */
    public Sound getCatOne() { return textureManager.get(CAT_SOUND_ONE, Sound.class);}

    public Sound getPenguinOne() { return textureManager.get(PENGUIN_SOUND_ONE, Sound.class);}

    public Sound getDogOne() { return textureManager.get(DOG_SOUND_ONE, Sound.class);}

    public Sound getChickenOne() { return textureManager.get(CHICKEN_SOUND_ONE, Sound.class);}

    public Sound getCowOne() { return textureManager.get(COW_SOUND_ONE, Sound.class);}

    public Sound getPigOne() { return textureManager.get(PIG_SOUND_ONE, Sound.class);}

    public Sound getSheepOne() { return textureManager.get(SHEEP_SOUND_ONE, Sound.class);}

    public Sound getMenuShow() { return textureManager.get(MENU_SHOW_SOUND, Sound.class);}

    public Sound getMenuWood() { return textureManager.get(MENU_WOOD_SOUND, Sound.class);}

    public Sound getDonkeyOne() { return textureManager.get(DONKEY_SOUND_ONE, Sound.class);}

    public Sound getDeerOne() { return textureManager.get(DEER_SOUND_ONE, Sound.class);}

    public Sound getCockOne() { return textureManager.get(COCK_SOUND_ONE, Sound.class);}

    public Sound getBubbleCrashSound() { return textureManager.get(BUBBLE_CRASH_SOUND, Sound.class);}

    /**
     * Chooses the Russian file only when the stored language equals the РУССКИЙ string. Any other
     * value, including English or an unknown one, falls back to the English file.
     */
    public Sound getPinkSound() {
        return GamePreferences.getInstance().getLanguage().equals(Text.Language.РУССКИЙ.toString()) ? textureManager.get(PINK_RU, Sound.class) : textureManager.get(PINK_ENG, Sound.class);
    }
    /**
     * Same language rule as the pink sound, for white, brown and blue.
     */
    public Sound getWhiteSound() { return GamePreferences.getInstance().getLanguage().equals(Text.Language.РУССКИЙ.toString()) ? textureManager.get(WHITE_RU, Sound.class) : textureManager.get(WHITE_ENG, Sound.class);}
    public Sound getBrownSound() { return GamePreferences.getInstance().getLanguage().equals(Text.Language.РУССКИЙ.toString()) ? textureManager.get(BROWN_RU, Sound.class) : textureManager.get(BROWN_ENG, Sound.class);}
    public Sound getBlueSound() { return GamePreferences.getInstance().getLanguage().equals(Text.Language.РУССКИЙ.toString()) ? textureManager.get(BLUE_RU, Sound.class) : textureManager.get(BLUE_ENG, Sound.class);}

    /**
     * Queues every asset, then blocks in finishLoading until all are ready. The steps after it use
     * atlases from the manager, so they must run after that call.
     */
    public void loadTextures() {
        textureManager.load(BACKGROUND, TextureAtlas.class);
        textureManager.load(MENU_SKIN_ATLAS, TextureAtlas.class);

        textureManager.load(PENGUIN_ATLAS, TextureAtlas.class);
        textureManager.load(DEER_ATLAS, TextureAtlas.class);
        textureManager.load(BURRO_ATLAS, TextureAtlas.class);

        textureManager.load(CAT_ATLAS, TextureAtlas.class);
        textureManager.load(CHICKEN_ATLAS, TextureAtlas.class);
        textureManager.load(COW_ATLAS, TextureAtlas.class);
        textureManager.load(DOG_ATLAS, TextureAtlas.class);
        textureManager.load(PIG_ATLAS, TextureAtlas.class);
        textureManager.load(SHEEP_ATLAS, TextureAtlas.class);
        textureManager.load(COCK_ATLAS, TextureAtlas.class);

        // Loaded as Music rather than Sound, so getEasyDaysMusic must ask for the Music type to
        // find it.
        textureManager.load(EASY_DAYS_MUSIC, Music.class);

        textureManager.load(CAT_SOUND_ONE, Sound.class);
        textureManager.load(PENGUIN_SOUND_ONE, Sound.class);
        textureManager.load(DOG_SOUND_ONE, Sound.class);
        textureManager.load(CHICKEN_SOUND_ONE, Sound.class);
        textureManager.load(COW_SOUND_ONE, Sound.class);
        textureManager.load(PIG_SOUND_ONE, Sound.class);
        textureManager.load(SHEEP_SOUND_ONE, Sound.class);
        textureManager.load(DONKEY_SOUND_ONE, Sound.class);
        textureManager.load(DEER_SOUND_ONE, Sound.class);
        textureManager.load(COCK_SOUND_ONE, Sound.class);
        textureManager.load(MENU_SHOW_SOUND, Sound.class);
        textureManager.load(MENU_WOOD_SOUND, Sound.class);
        textureManager.load(BUBBLE_CRASH_SOUND, Sound.class);

        // Both language variants are loaded, so switching the language later needs no extra
        // loading.
        textureManager.load(PINK_ENG, Sound.class);
        textureManager.load(PINK_RU, Sound.class);
        textureManager.load(WHITE_ENG, Sound.class);
        textureManager.load(WHITE_RU, Sound.class);
        textureManager.load(BROWN_ENG, Sound.class);
        textureManager.load(BROWN_RU, Sound.class);
        textureManager.load(BLUE_ENG, Sound.class);
        textureManager.load(BLUE_RU, Sound.class);
        // Blocks the calling thread until every queued asset is loaded, or throws if a file is
        // missing or unreadable.
        textureManager.finishLoading();
        // Skeletons need the animal atlases, the effect reads its own files, and the skin needs
        // MENU_SKIN_ATLAS. All three therefore come after loading has finished.
        loadSkeletons();
        loadEffects();
        loadSkins();
    }

    public AssetManager getTextureManager() {
        return textureManager;
    }

    /**
     * Builds the Skin from the JSON file plus the menu atlas already held by the AssetManager, so
     * its regions come from that atlas.
     */
    private void loadSkins() {
        menuSkin = new
                Skin(Gdx.files.internal(MENU_SKIN),
                textureManager.get(MENU_SKIN_ATLAS, TextureAtlas.class));
    }

    private void loadEffects() {
        particleEffectExplosion = new ParticleEffect();
        // The second handle is the folder where the effect's image files are looked up.
        particleEffectExplosion.load(Gdx.files.internal(EFFECT_EXPLOSION), Gdx.files.internal("effects"));
    }

    /**
     * Builds the loader and data for ten animals, in the order listed. Each load method reads its
     * atlas through the matching getter, so the atlas must already be loaded.
     */
    private void loadSkeletons() {
        loadPenguinSkeleton();
        loadDeerSkeleton();
        loadBurroSkeleton();
        loadCatSkeleton();
        loadChickenSkeleton();
        loadCowSkeleton();
        loadDogSkeleton();
        loadPigSkeleton();
        loadSheepSkeleton();
        loadCockSkeleton();
    }

    /**
     * Binds the loader to the atlas so attachment names in the JSON resolve to regions in it,
     * parses the file, then sets the data's width and height.
     */
    private void loadCockSkeleton() {
        skeletonJsonCock = new SkeletonJson(getCockAtlas());
        skeletonDataCock =
                skeletonJsonCock.readSkeletonData(Gdx.files.internal(COCK_SKELETON_JSON));
        // Every animal's data is given the same width and height of 100 after parsing, replacing
        // the values read from the JSON.
        skeletonDataCock.setHeight(100);
        skeletonDataCock.setWidth(100);
    }

    /**
     * Same steps as the cock loader, for the deer atlas and JSON.
     */
    private void loadDeerSkeleton() {
        skeletonJsonDeer = new SkeletonJson(getDeerAtlas());
        skeletonDataDeer =
                skeletonJsonDeer.readSkeletonData(Gdx.files.internal(DEER_SKELETON_JSON));
        skeletonDataDeer.setHeight(100);
        skeletonDataDeer.setWidth(100);
    }

    /**
     * Same steps, for the penguin files.
     */
    private void loadPenguinSkeleton() {
        skeletonJsonPenguin = new SkeletonJson(getPenguinAtlas());
        skeletonDataPenguin =
                skeletonJsonPenguin.readSkeletonData(Gdx.files.internal(PENGUIN_SKELETON_JSON));
        skeletonDataPenguin.setHeight(100);
        skeletonDataPenguin.setWidth(100);
    }

    /**
     * Same steps, for the burro files.
     */
    private void loadBurroSkeleton() {
        skeletonJsonBurro = new SkeletonJson(getBurroAtlas());
        skeletonDataBurro =
                skeletonJsonBurro.readSkeletonData(Gdx.files.internal(BURRO_SKELETON_JSON));
        skeletonDataBurro.setHeight(100);
        skeletonDataBurro.setWidth(100);
    }


    /**
     * Same steps, for the cat files.
     */
    private void loadCatSkeleton() {
        skeletonJsonCat = new SkeletonJson(getCatAtlas());
        skeletonDataCat =
                skeletonJsonCat.readSkeletonData(Gdx.files.internal(CAT_SKELETON_JSON));
        skeletonDataCat.setHeight(100);
        skeletonDataCat.setWidth(100);
    }

    /**
     * Same steps, for the chicken files.
     */
    private void loadChickenSkeleton() {
        skeletonJsonChicken = new SkeletonJson(getChickenAtlas());
        skeletonDataChicken =
                skeletonJsonChicken.readSkeletonData(Gdx.files.internal(CHICKEN_SKELETON_JSON));
        skeletonDataChicken.setHeight(100);
        skeletonDataChicken.setWidth(100);
    }

    /**
     * Same steps, for the cow files.
     */
    private void loadCowSkeleton() {
        skeletonJsonCow = new SkeletonJson(getCowAtlas());
        skeletonDataCow =
                skeletonJsonCow.readSkeletonData(Gdx.files.internal(COW_SKELETON_JSON));
        skeletonDataCow.setHeight(100);
        skeletonDataCow.setWidth(100);
    }


    /**
     * Same steps, for the pig files.
     */
    private void loadPigSkeleton() {
        skeletonJsonPig = new SkeletonJson(getPigAtlas());
        skeletonDataPig =
                skeletonJsonPig.readSkeletonData(Gdx.files.internal(PIG_SKELETON_JSON));
        skeletonDataPig.setHeight(100);
        skeletonDataPig.setWidth(100);
    }

    /**
     * Same steps, for the sheep files.
     */
    private void loadSheepSkeleton() {
        skeletonJsonSheep = new SkeletonJson(getSheepAtlas());
        skeletonDataSheep =
                skeletonJsonSheep.readSkeletonData(Gdx.files.internal(SHEEP_SKELETON_JSON));
        skeletonDataSheep.setHeight(100);
        skeletonDataSheep.setWidth(100);
    }

    /**
     * Same steps, for the dog files. The dog is the seventh animal loaded in loadSkeletons, even
     * though its method comes last in the file.
     */
    private void loadDogSkeleton() {
        skeletonJsonDog = new SkeletonJson(getDogAtlas());
        skeletonDataDog =
                skeletonJsonDog.readSkeletonData(Gdx.files.internal(DOG_SKELETON_JSON));
        skeletonDataDog.setHeight(100);
        skeletonDataDog.setWidth(100);
    }
}
