/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package pnp.services.datatypes;

public class AccountSettings {

}
