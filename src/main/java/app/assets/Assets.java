package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

import app.ads.DuckHuntGame;

/**
 * Shared assets. DuckHuntGame.create() loads the atlas, fonts and sounds into these fields; single
 * images are loaded on first use by getTexture.
 */
public final class Assets {
    public static TextureAtlas atlas;
    public static HashMap<String, Texture> textures;
    public static BitmapFont scoreFont;
    public static BitmapFont worldFont;
    public static BitmapFont vietnameseFont;
    public static BitmapFont japaneseFont;
    public static BitmapFont koreanFont;
    public static BitmapFont russianFont;
    public static BitmapFont hindiFont;
    public static BitmapFont thaiFont;
    /** The font of DuckHuntGame.language, chosen by load(). */
    public static BitmapFont font;
    /** Digits of the mission HUD counters. */
    public static BitmapFont hudFont;
    public static Sound clickSound;
    public static Sound reloadSound;
    public static Sound shootPumpSound;
    public static Sound shootLossSound;
    public static Sound quackSound;
    public static Sound lossBirdSound;
    public static Sound tingSound;
    public static Sound itemSound;
    public static Sound checkSound;
    public static Sound overSound;
    public static Music music;
    public static final Color fontColor = new Color(0xFFF4D6FF);
    public static final Color labelColor = new Color(0xFFC61AFF);
    public static final Color accentColor = new Color(0x8CE65AFF);
    public static final Color highlightColor = new Color(0xFFE866FF);
    public static final Color messageColor = new Color(0xFF7A1AFF);
    public static final Color scoreColor100 = new Color(0xFFFFFFFF);
    public static final Color scoreColor250 = new Color(0xFFD700FF);
    public static final Color scoreColor50 = new Color(0x9BE7FFFF);

    /** The image at path, loaded once with linear filtering and kept in textures. */
    public static Texture getTexture(String path) {
        Texture texture = textures.get(path);
        if (texture == null) {
            texture = new Texture(Gdx.files.internal(path));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(path, texture);
        }
        return texture;
    }

    public static TextureRegion getRegion(String name) {
        return atlas.findRegion(name);
    }

    /**
     * Picks the text font for DuckHuntGame.language: Japanese, Korean, Russian, Hindi, Thai and
     * Vietnamese have their own, every other language uses worldFont.
     */
    public static void load() {
        String language = DuckHuntGame.language;
        if (language.equals("ja")) {
            font = japaneseFont;
        } else if (language.equals("ko")) {
            font = koreanFont;
        } else if (language.equals("ru")) {
            font = russianFont;
        } else if (language.equals("hi")) {
            font = hindiFont;
        } else if (language.equals("th")) {
            font = thaiFont;
        } else if (language.equals("vi")) {
            font = vietnameseFont;
        } else {
            font = worldFont;
        }
        hudFont = scoreFont;
    }
}
