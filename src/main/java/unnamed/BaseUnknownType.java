/*
 * Abstract subtype of NamedObject that adds no members of its own.
 */
package unnamed;

public abstract class BaseUnknownType extends NamedObject {}
