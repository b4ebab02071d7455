// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.TextFormatting, the § chat codes.
package net.minecraft.util.text;

import java.util.Locale;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'),
    UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String code;

    TextFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    public String func_96297_d() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The formatting with this friendly name, ignoring case and anything but letters; else null. */
    public static TextFormatting func_96300_b(String friendlyName) {
        if (friendlyName == null) {
            return null;
        }
        String wanted = friendlyName.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        for (TextFormatting format : values()) {
            if (format.name().toLowerCase(Locale.ROOT).replace("_", "").equals(wanted)) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return code;
    }
}
