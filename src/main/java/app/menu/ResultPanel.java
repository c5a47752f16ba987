/*
 * Panel group whose fields ActionClickListener kind 0 and PauseQuitListener read; hide parks it
 * above the view and hides the game screen's HUD.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.ads.DuckHuntGame;
import app.game.GameScreen;
import app.localization.FloatingLabel;

public final class ResultPanel extends Group {
    public Image backdrop;
    public FloatingLabel titleLabel;
    public FloatingLabel menuButton;
    public Image resumeButton;
    public Image quitButton;
    public DuckHuntGame game;
    public GameScreen gameScreen;

    public final void hide() {
        float f = DuckHuntGame.cameraWidth / 2.0f;
        float f2 = DuckHuntGame.scale * 30.0f;
        float height = getHeight() / 2.0f;
        // Left-middle anchor at scale*30 right of the camera centre, with the lower edge 350 units
        // above the view; gameScreen must be set before hide runs.
        setPosition(f + f2, height + 350.0f + DuckHuntGame.cameraHeight, Align.left);
        this.gameScreen.hud.hide();
    }

}
