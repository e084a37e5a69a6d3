/*
 * Loads a texture's image from a file in the bilicraftclientui folder under the Fabric config
 * directory, ignoring the resource manager it is given. A read failure is returned wrapped as the
 * result instead of being thrown.
 */
package com.weltezo.clientui.texture;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1049;
import net.minecraft.class_1084;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class ConfigTexture extends class_1049 {
    public ConfigTexture(class_2960 location) {
        super(location);
    }


    // Loads the texture from the mod's config directory instead of the resource packs
    @Override
    protected class_1049.class_4006 method_18153(class_3300 resourceManager) {
        // For splash.png the path is the config directory followed by
        // /bilicraftclientui/splash.png.
        try (InputStream inputStream = new FileInputStream(FabricLoader.getInstance().getConfigDir() + "/bilicraftclientui/" + field_5224.toString().replace("minecraft:",""))) {
            return new class_1049.class_4006(new class_1084(false, true), class_1011.method_4309(inputStream));
        } catch (IOException e) {
            return new class_1049.class_4006(e);
        }
    }
}
