/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package pnp.comms.db.lists;

public class OrderListOld
{
	
}
