/*
 * Shared base for the game's scene2d screens: it builds one camera, a stretch viewport over the
 * fixed world size, a sprite batch, and a stage that draws through both, then recreates the static
 * font-effects shader. Subclasses add their actors to the stage in their constructors. Each frame,
 * render clears to black, then acts and draws the stage. Stage actors draw in the order they were
 * added, so addSafeAreaBars covers only actors added before it is called.
 */
package app.game;

import static app.ads.DuckHuntGame.cameraHeight;
import static app.ads.DuckHuntGame.cameraWidth;
import static app.ads.DuckHuntGame.safeInsetX;
import static app.ads.DuckHuntGame.safeInsetY;

import app.ads.DuckHuntGame;

import app.assets.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class BaseScreen implements Screen {
    public DuckHuntGame game;
    public final SpriteBatch batch;
    public final StretchViewport viewport;
    public final OrthographicCamera camera;
    public final Stage stage;
    public static ShaderProgram fontShader;
    public BaseScreen(DuckHuntGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // Centering the camera on half the world size puts world coordinate (0,0) at the
        // bottom-left corner of the view.
        camera.position.set(cameraWidth / 2, cameraHeight / 2, 0);
        viewport = new StretchViewport(cameraWidth, cameraHeight, camera);
        batch = new SpriteBatch();
        stage = new Stage(viewport, batch);
        // This is only an initial projection; render replaces it with the camera's combined matrix
        // every frame.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, cameraWidth, cameraHeight);
        // Static, so each new screen disposes and replaces the shader. A compile failure is only
        // logged, and construction continues.
        if (fontShader != null) {
            fontShader.dispose();
        }
        fontShader = new ShaderProgram(Gdx.files.internal("data/fonts/font-effects.vert"), Gdx.files.internal("data/fonts/font-effects.frag"));
        if (!fontShader.isCompiled()) {
            Gdx.app.error(this.getClass().getSimpleName(), "Shader compilation failed:\n" + fontShader.getLog());
        }
    }
    /**
     * Draws black bars over the inset margins so content does not show in the unsafe screen area.
     */
    public final void addSafeAreaBars() {
        // All three bars, including the bottom one sized by safeInsetY, are added only when
        // safeInsetX is non-zero.
        if(safeInsetX != 0){
            Group group = new Group();
            group.setBounds(0,0,cameraWidth,cameraHeight);
            // With touch disabled on the group, taps inside the bar areas are not captured by the
            // bars and reach the actors beneath.
            group.setTouchable(Touchable.disabled);
            stage.addActor(group);
            Image bar1 = new Image(Assets.getTexture("images/safeAreaBlack.png"));
            bar1.setBounds(0,0, safeInsetX, cameraHeight);
            group.addActor(bar1);
            Image bar2 = new Image(Assets.getTexture("images/safeAreaBlack.png"));
            // Example: with a world width of 1280 and an inset of 40, the right bar spans x 1240
            // to 1280.
            bar2.setBounds(cameraWidth - safeInsetX,0, safeInsetX, cameraHeight);
            group.addActor(bar2);
            Image bar3 = new Image(Assets.getTexture("images/safeAreaBlack.png"));
            // The bottom bar spans the full group width with height safeInsetY, so it overlaps
            // both side bars in the lower corners.
            bar3.setBounds(0,0, group.getWidth(), safeInsetY);
            group.addActor(bar3);
        }
    }
    @Override
    public void dispose() {
        Gdx.app.log("MyScreen", "dispose main menu");
        batch.dispose();
        stage.dispose();
        // Disposes the shared static shader as well, and sets it to null so the next screen's
        // constructor skips disposing it again.
        if (fontShader != null) {
            fontShader.dispose();
            fontShader = null;
        }
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int i, int i1) {
        // StretchViewport scales the fixed world size to fill the new window without keeping its
        // aspect ratio.
        viewport.update(i, i1);
        stage.getViewport().update(i, i1);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }
}
