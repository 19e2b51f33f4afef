package app.util;

import java.util.Random;

/**
 * Random utils.
 */
public class RandomUtils {

    /**
     * Get a random int value between 0 (inclusive)  and the specified bound (exclusive)
     *
     * @param bound the bound on the random number to be return. must be positive
     */
    public static int randomInt(int bound) {
        Random random = new Random();
        return random.nextInt(bound);
    }
}
