/*
 * Names input device kinds, each tied to a fixed long code from 0 to 4 that getValue returns.
 */
package unnamed;

public enum InputDeviceType {
    kKeyboard(0L),
    kDirectionalPad(1L),
    kGamepad(2L),
    kJoystick(3L),
    kHdmi(4L);

    private final long value;

    InputDeviceType(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
