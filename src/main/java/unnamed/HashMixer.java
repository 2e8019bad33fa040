package unnamed;

public abstract class HashMixer {
    // Scrambles the bits of a hash code with the MurmurHash3 mixing constants.
    public static int mixBits(int bits) {
        return Integer.rotateLeft(bits * (-862048943), 15) * 461845907;
    }
}
