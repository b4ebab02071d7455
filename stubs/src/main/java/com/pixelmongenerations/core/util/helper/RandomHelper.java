// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.util.helper.RandomHelper, the shared random source.
package com.pixelmongenerations.core.util.helper;

import java.util.Random;

public class RandomHelper {
    public static Random rand = new Random();
}
