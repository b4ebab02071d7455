// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.TextComponentTranslation. The key is
// looked up in lang/en_us.lang (an unknown key is used as the text) and formatted as Minecraft
// does: %s and %1$s take the arguments in turn or by number, %% is a percent sign.
package net.minecraft.util.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextComponentTranslation extends TextComponentBase {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private static Map<String, String> lang;

    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    @Override
    public String func_150261_e() {
        String format = translate(key);
        StringBuilder text = new StringBuilder();
        Matcher matcher = FORMAT.matcher(format);
        int next = 0;
        int end = 0;
        while (matcher.find()) {
            text.append(format, end, matcher.start());
            end = matcher.end();
            String conversion = matcher.group(2);
            if ("%".equals(conversion)) {
                text.append('%');
            } else if ("s".equals(conversion)) {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                if (index < formatArgs.length) {
                    Object arg = formatArgs[index];
                    // A component argument is pasted with its colour codes, so even the
                    // unformatted text carries them; the game keeps arguments as child components.
                    text.append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150254_d() : String.valueOf(arg));
                }
            } else {
                // The game throws its own TextComponentTranslationFormatException here.
                throw new IllegalArgumentException("Unsupported format: '" + matcher.group() + "' in " + format);
            }
        }
        return text.append(format.substring(end)).toString();
    }

    private static synchronized String translate(String key) {
        if (lang == null) {
            lang = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    TextComponentTranslation.class.getResourceAsStream("/lang/en_us.lang"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#")) {
                        lang.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return lang.getOrDefault(key, key);
    }
}
