package com.weltezo.clientui.mixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the game through the launcher, as a player does; it ends once both overlays remove themselves. */
public class SplashOverlayMixinTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String start(boolean withSplash) throws Exception {
        Path dir = folder.getRoot().toPath();
        if (withSplash) {
            // The stubbed loader resolves config against the working directory, so this file lands
            // in the game's config directory.
            File splash = dir.resolve("config/bilicraftclientui/splash.png").toFile();
            splash.getParentFile().mkdirs();
            // This is a blank 64x32 image, and the first test expects the texture to load at
            // exactly this size.
            ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", splash);
        }
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                KnotClient.class.getName()).directory(dir.toFile()).redirectErrorStream(true).start();
        // The output is read to its end before waiting, so the child cannot block on a full output
        // pipe.
        String out = new String(game.getInputStream().readAllBytes());
        // The output is passed as the failure message, so a non-zero exit shows the game's whole
        // log.
        assertEquals(out, 0, game.waitFor());
        return out;
    }

    @Test(timeout = 60000)
    public void drawsTheSplashAndItsBlackBar() throws Exception {
        String out = start(true);
        assertTrue(out, out.contains("Loaded texture minecraft:splash.png 64x32"));
        assertTrue(out.contains("Loaded texture minecraft:textures/gui/title/mojangstudios.png 1x1"));
        assertFalse(out.contains("Failed"));
        assertTrue(out.contains("texture minecraft:splash.png 0 0 1920 1080"));
        assertTrue(out.contains("fill 420 894 421 904 ff000000\nfill 1500 894 1499 904 ff000000"));
        // The stub overlay draws its stock progress bar in this colour, so its absence shows that
        // bar was never drawn.
        assertFalse(out.contains("ef323d"));
        assertTrue(out.contains("fill 0 0 1920 1080 00000000"));
        // Splitting gives one more piece than the number of matches, so two matches means that the
        // start-up overlay and the reload overlay each reported an empty result and then set up
        // the screen.
        assertEquals(2, out.split("Reload result: Optional.empty\nScreen init 1920x1080").length - 1);
    }

    @Test(timeout = 60000)
    public void startsWithoutASplash() throws Exception {
        // Without the image the load fails, yet start still requires the game to exit with code 0.
        assertTrue(start(false).contains("Failed to load texture: minecraft:splash.png"));
    }
}
