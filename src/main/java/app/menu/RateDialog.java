/*
 * Field-only group for the rate prompt; RateDialogListener reads its playScreen, game and both
 * buttons.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ads.DuckHuntGame;
import app.game.PlayScreen;
import app.localization.GameButton;

public final class RateDialog extends Group {
    public PlayScreen playScreen;
    public DuckHuntGame game;
    public Image background;
    public GameButton laterButton;
    public GameButton rateButton;
}
