/*
 * Mixes into class_425 to swap its logo texture for an empty one and register a background read
 * from the config directory, then appends drawing after the target's render. The appended render
 * turns the field_17771 and field_18220 timestamps into fade-out and fade-in progress, draws a
 * tinted full-screen fill and the background at a matching alpha, and smooths field_17770 before
 * drawing a black bar. Once field_17767 reports done it runs method_18849, reports success or the
 * thrown error to field_18218 and stamps field_17771, which starts the fade-out.
 */
package com.weltezo.clientui.mixin;

import com.weltezo.clientui.texture.ConfigTexture;
import com.weltezo.clientui.texture.EmptyTexture;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4011;
import net.minecraft.class_4071;
import net.minecraft.class_425;
import net.minecraft.class_4587;
import net.minecraft.class_5253;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extends class_4071 so inherited drawing helpers such as method_25294 and method_25291 can be
 * called on this; the shadowed fields below are the target's own state, read and written directly.
 */
@Mixin(class_425.class)
public abstract class SplashOverlayMixin extends class_4071 {
    /**
     * Shadowed logo identifier; init binds it to an EmptyTexture.
     */
    @Shadow
    @Final
    static class_2960 field_2483;
    @Shadow
    @Final
    private class_310 field_18217;

    @Shadow
    @Final
    private boolean field_18219;

    @Shadow
    @Final
    private class_4011 field_17767;

    /**
     * Smoothed progress in 0..1; each render moves it 5% of the way toward
     * field_17767.method_18229(), so from 0 with a target of 1 it becomes 0.05, then 0.0975.
     */
    @Shadow
    private float field_17770;

    /**
     * Fade-out start time from class_156.method_658; -1 means unset, and render sets it once when
     * field_17767 completes.
     */
    @Shadow
    private long field_17771;

    /**
     * Fade-in start time, stamped on the first render where field_18219 is true; -1 means unset.
     */
    @Shadow
    private long field_18220;

    @Shadow
    @Final
    private Consumer<Optional<Throwable>> field_18218;

    @Shadow
    @Final
    private static IntSupplier field_25041;
    /**
     * ConfigTexture removes "minecraft:" from the identifier's string form, so splash.png is read
     * as a plain file name.
     */
    private static final class_2960 EMPTY_TEXTURE = new class_2960("empty.png");
    private static final class_2960 BACKGROUND_TEXTURE = new class_2960("splash.png");


    // Replaces the logo with an empty texture and registers the configurable background
    @Inject(method = "init(Lnet/minecraft/client/MinecraftClient;)V", at = @At("HEAD"), cancellable = true)
    private static void init(class_310 client, CallbackInfo ci) {
        // Both textures are registered under method_1531() before cancelling, so the logo
        // identifier now resolves to EmptyTexture.
        client.method_1531().method_4616(field_2483, new EmptyTexture(EMPTY_TEXTURE));
        client.method_1531().method_4616(BACKGROUND_TEXTURE, new ConfigTexture(BACKGROUND_TEXTURE));
        // Cancelling at HEAD means the target's own init body never runs.
        ci.cancel();
    }

    /**
     * Runs after the target's render finishes, so everything here draws on top of it.
     */
    @Inject(at = @At("TAIL"), method = "render")
    public void render(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        int width = field_18217.method_22683().method_4486();
        int height = field_18217.method_22683().method_4502();
        long now = class_156.method_658();
        // The first frame with field_18219 true stamps field_18220, so fadeInProgress starts at 0.
        if (field_18219 && field_18220 == -1L) {
            field_18220 = now;
        }

        // fadeOutProgress counts seconds since field_17771 and fadeInProgress counts half-seconds
        // since field_18220, so 250 ms gives fadeInProgress = 0.5. Each stays -1 while its
        // timestamp is unset.
        float fadeOutProgress = field_17771 > -1L ? (now - field_17771) / 1000.0F : -1.0F;
        float fadeInProgress = field_18220 > -1L ? (now - field_18220) / 500.0F : -1.0F;
        float backgroundAlpha;
        int s;
        // After a full second of fade-out, field_1755 (when non-null) is drawn with mouse position
        // 0,0 beneath the fading overlay.
        if (fadeOutProgress >= 1.0F) {
            if (this.field_18217.field_1755 != null) {
                this.field_18217.field_1755.method_25394(matrices, 0, 0, delta);
            }

            // Between fadeOutProgress = 1 and 2 the overlay alpha falls from 255 to 0. For example,
            // fadeOutProgress = 1.5 gives ceil(127.5) = 128.
            int alpha = class_3532.method_15386((1.0F - class_3532.method_15363(fadeOutProgress - 1.0F, 0.0F, 1.0F)) * 255.0F);
            method_25294(matrices, 0, 0, width, height, withAlpha(alpha));
            // Uses the same clamped term as the overlay alpha, e.g. 0.5 at fadeOutProgress = 1.5.
            backgroundAlpha = 1.0F - class_3532.method_15363(fadeOutProgress - 1.0F, 0.0F, 1.0F);
        } else if (field_18219) {
            // field_1755 is drawn underneath only during the first 500 ms of fade-in.
            if (this.field_18217.field_1755 != null && fadeInProgress < 1.0F) {
                this.field_18217.field_1755.method_25394(matrices, mouseX, mouseY, delta);
            }

            // The alpha never drops below 0.15 * 255, so fadeInProgress = 0 gives ceil(38.25) = 39.
            s = class_3532.method_15384(class_3532.method_15350(fadeInProgress, 0.15D, 1.0D) * 255.0D);
            method_25294(matrices, 0, 0, width, height, withAlpha(s));
            backgroundAlpha = class_3532.method_15363(fadeInProgress, 0.0F, 1.0F);
        } else {

            s = class_5253.class_5254.method_27764(255, 0, 0, 0);
            // The bytes at shifts 16, 8 and 0 become the clear colour's red, green and blue, each
            // scaled from 0..255 to 0..1.
            float o = (float) (s >> 16 & 255) / 255.0F;
            float p = (float) (s >> 8 & 255) / 255.0F;
            float q = (float) (s & 255) / 255.0F;
            GlStateManager._clearColor(o, p, q, 1.0F);
            // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
            GlStateManager._clear(16384, class_310.field_1703);
            backgroundAlpha = 1.0F;
        }

        // d is a quarter of the smaller of 75% of the width and the full height, and the bar
        // half-width y is 2d; a 1920x1080 window gives min(1440, 1080) * 0.25 = 270, x = 1080, y =
        // 540.
        double d = Math.min((double) this.field_18217.method_22683().method_4486() * 0.75D, (double) this.field_18217.method_22683().method_4502()) * 0.25D;
        double x = d * 4.0D;
        int y = (int) (x * 0.5D);

        RenderSystem.setShaderTexture(0, BACKGROUND_TEXTURE);
        RenderSystem.enableBlend();
        // GL_FUNC_ADD with blendFunc SRC_ALPHA, ONE adds the background onto the frame scaled by
        // its alpha instead of replacing it.
        RenderSystem.blendEquation(32774);
        RenderSystem.blendFunc(770, 1);
        RenderSystem.setShader(class_757::method_34542);
        // backgroundAlpha follows the overlay fade. It is 1 while loading, rises with fadeInProgress
        // and falls once fadeOutProgress passes 1.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, backgroundAlpha);
        // Stretches the whole texture over the window, since region and texture size are both
        // width by height from u,v 0,0.
        method_25291(matrices, 0, 0, 0, 0.0F, 0.0F, width, height, width, height);
        // Restoring the default blend function and disabling blend keeps later drawing from
        // inheriting the additive mode.
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.setShaderTexture(0, field_2483);
        RenderSystem.enableBlend();
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();


        // The bar is 10 pixels tall, centred at 83.25% of window height; 1080 rows give ae = 899,
        // so it spans 894 to 904.
        int ae = (int) ((double) this.field_18217.method_22683().method_4502() * 0.8325D);
        float ag = this.field_17767.method_18229();
        this.field_17770 = class_3532.method_15363(this.field_17770 * 0.95F + ag * (1.0F - 0.95F), 0.0F, 1.0F);
        if (fadeOutProgress < 1.0F) {
            // Calls this class's own renderProgressBar directly with a new cancellable
            // CallbackInfo; opacity falls from 1 to 0 over the first second of fade-out.
            this.renderProgressBar(matrices, width / 2 - y, ae - 5, width / 2 + y, ae + 5, 1.0F - class_3532.method_15363(fadeOutProgress, 0.0F, 1.0F), new CallbackInfo("renderProgressBar", true));
        }

        // From two seconds after fade-out starts, every render calls method_18502(null) on
        // field_18217.
        if (fadeOutProgress >= 2.0F) {
            this.field_18217.method_18502(null);
        }

        // This runs only once, because field_17771 is set below. The fade-in case waits until
        // fadeInProgress reaches 2, which is one second.
        if (this.field_17771 == -1L && this.field_17767.method_18787() && (!this.field_18219 || fadeInProgress >= 2.0F)) {
            // A throwable from method_18849 goes to field_18218 instead of escaping render, and
            // field_17771 is stamped either way, so fade-out starts even on failure.
            try {
                this.field_17767.method_18849();
                this.field_18218.accept(Optional.empty());
            } catch (Throwable throwable) {
                this.field_18218.accept(Optional.of(throwable));
            }

            this.field_17771 = class_156.method_658();
            if (this.field_18217.field_1755 != null) {
                // field_1755 receives the current window width and height through method_25423
                // once loading finishes.
                this.field_18217.field_1755.method_25423(this.field_18217, this.field_18217.method_22683().method_4486(), this.field_18217.method_22683().method_4502());
            }
        }

    }

    private static int getBackgroundColor() {
        return class_5253.class_5254.method_27764(0, 0, 0, 0);
    }

    /**
     * Shifts alpha into bits 24 to 31 over getBackgroundColor; callers pass values from 0 to 255.
     */
    private static int withAlpha(int alpha) {
        return getBackgroundColor() | alpha << 24;
    }

    /**
     * Cancels the target's renderProgressBar at its fill call, so this method's black bar is drawn
     * in place of the rest of that method.
     */
    @Inject(method = "renderProgressBar",at = @At(value= "INVOKE",target = "Lnet/minecraft/client/gui/screen/SplashOverlay;fill(Lnet/minecraft/client/util/math/MatrixStack;IIIII)V"),cancellable = true)
    private void renderProgressBar(class_4587 matrices, int x1, int y1, int x2, int y2, float opacity, CallbackInfo ci) {
        // Filled width is the inner width minus 2 times field_17770, rounded up: x2 - x1 = 1080
        // and progress 0.5 give i = 539.
        int i = class_3532.method_15386((float) (x2 - x1 - 2) * this.field_17770);
        Math.round(opacity * 255.0F);
        // opaque black
        int k = -16777216;
        method_25294(matrices, x1 + 2, y1 + 2, x1 + i, y2 - 2, k);
        // One-pixel outline strips along the top, bottom, left and right edges.
        method_25294(matrices, x1 + 1, y1, x2 - 1, y1 + 1, k);
        method_25294(matrices, x1 + 1, y2, x2 - 1, y2 - 1, k);
        method_25294(matrices, x1, y1, x1 + 1, y2, k);
        method_25294(matrices, x2, y1, x2 - 1, y2, k);
        ci.cancel();
    }
}
