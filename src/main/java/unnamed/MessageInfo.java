/*
 * Holds a message's default instance, its template string and companion objects. It decodes the
 * value at the start of the template into flags.
 */
package unnamed;

public final class MessageInfo {
    public final int flags;
    public final Object[] objects;
    public final ProtoMessage schema;
    public final String template;

    public MessageInfo(ProtoMessage defaultInstance, String template, Object[] objects) {
        this.schema = defaultInstance;
        this.template = template;
        this.objects = objects;
        int i = 1;
        // The leading value is packed into 13-bit chunks; chars at or above 0xD800 carry a continuation.
        char charAt = template.charAt(0);
        // A first char below 0xD800 is the whole value; for example, 'A' gives flags 65.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = i + 1;
            char charAt2 = template.charAt(i);
            if (charAt2 >= 55296) {
                i2 |= (charAt2 & 8191) << i3;
                i3 += 13;
                i = i4;
            } else {
                // Example: the chars 0xD801 and then 5 give 6145 | (5 << 13) = 47105.
                this.flags = i2 | (charAt2 << i3);
                return;
            }
        }
    }
}
