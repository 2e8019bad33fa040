package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link TypeSpec} describes a {@link Type} together with its signed and decimal flags.
 */
public final class TypeSpec {

  /**
   * The {@link Type} represented by this {@link TypeSpec}.
   */
  public final Type type;

  /**
   * Indicates whether the {@linkplain #type type} is signed.
   */
  public final boolean signed;

  /**
   * Indicates whether the {@linkplain #type} is a decimal type.
   */
  public final boolean decimal;

  /**
   * Constructs a {@link TypeSpec}.
   *
   * @param type     The {@link Type} represented by this {@link TypeSpec}.
   * @param signed   Indicates whether the {@linkplain #type type} is signed.
   * @param decimal  Indicates whether the {@linkplain #type} is a decimal type.
   */
  public TypeSpec(Type type, boolean signed, boolean decimal) {
    this.type = type;
    this.signed = signed;
    this.decimal = decimal;
  }

  @NonNull
  public static TypeSpec fromJson(@NonNull JSONObject json) throws JSONException, NoSuchFieldException {
        String typeName = json.getString("name");
        Type type = Type.fromName(typeName);
        boolean signed = json.optBoolean("signed", false);
        boolean decimal = json.optBoolean("decimal", false);
        return new TypeSpec(type, signed, decimal);
  }
}
