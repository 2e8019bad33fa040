/*
 * Validation exception that carries the list of missing fields with its message and cause; the
 * list must be non-null and is kept as the same reference.
 */
package unnamed;

import java.util.ArrayList;

public final class MissingFieldsException extends ValidationException2 {


    public final ArrayList missingFields;

    public MissingFieldsException(ArrayList missingFields, String message, MissingFieldsException missingFieldsException) {
        super(message, missingFieldsException);
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
