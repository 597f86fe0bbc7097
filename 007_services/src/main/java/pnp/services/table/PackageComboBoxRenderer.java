/*
 * Declares a public class with no fields or methods of its own.
 */
package pnp.services.table;

public class PackageComboBoxRenderer {}
