package pnp.managers.ordermanager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.openide.windows.TopComponent;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.db.DBServices;
import pnp.services.listener.ClosingListener;
import pnp.services.listener.CustomFeeListener;
import pnp.services.listener.EbayAccountListener;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listener.LoginListener;
import pnp.services.listener.OrderListListener;
import pnp.services.listener.UpdateStatusListener;
import pnp.services.listener.WebsiteListListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.util.MathParser;

/**
 * Order window that writes table edits back to the in-memory orders and, for item and in-house
 * columns, to the database.
 */
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener, 
		ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, 
		WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {
	
	private HashMap<Integer, CompleteOrder> _completeOrders;
	private ActiveOrdersFormX activeOrdersFormX;
	private DBServices _dbServices;
	/**
	 * One entry per table row, giving the key into _completeOrders. All rows of one order carry
	 * the same key.
	 */
	private ArrayList<Integer> _orderMapping;
	/**
	 * Looked up by the status text shown in the table, e.g. "New", "Pending", "Complete".
	 */
	private HashMap<String, OrderStatus> _statusList;
	private HashMap<String, Distributor> _distributorStringList;
	private HashMap<Integer,Integer> _updatedOrders;
	private boolean disableListener;	
	
	@Override
	public void tableChanged(final TableModelEvent e) {
		// Every setValueAt below fires this listener again. The flag turns those nested events
		// into no-ops, and it is cleared again at the end of this branch.
		if(!disableListener) {
			disableListener(true);
			int rowChanged = e.getFirstRow();			
			// Used as a set of edited order keys; key and value are the same.
			_updatedOrders.put(_orderMapping.get(rowChanged), _orderMapping.get(rowChanged));
			CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(rowChanged));
			// An order fills consecutive rows starting at getRowStart(), one row per OrderDetails.
			// Example: rowStart 4 and edited row 6 give offset 2, the third detail.
			int offset = rowChanged - completeOrder.getRowStart();
			TableModel tableData = activeOrdersFormX.getOrderDetails().getModel();
			boolean valid = true;
			if(e.getColumn() == activeOrdersFormX.getAddressColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerAddress((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getAddressColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCityColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerCity((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getCityColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCountryColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerCountry((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getCountryColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCustomerIDColumn()){
				// Customer ID, and account name below, cannot be edited: a differing value is
				// overwritten with the stored one.
				if(!tableData.getValueAt(rowChanged, activeOrdersFormX.getCustomerIDColumn()).
						equals(completeOrder.getOrder().getCustomer().getCustomerUserName())){
					tableData.setValueAt(completeOrder.getOrder().getCustomer().getCustomerUserName(), rowChanged, activeOrdersFormX.getCustomerIDColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getAccountNameColumn()) {
				if(!tableData.getValueAt(rowChanged, activeOrdersFormX.getAccountNameColumn()).
						equals(completeOrder.getOrderDetails().get(offset).getAccountName())){
					tableData.setValueAt(completeOrder.getOrderDetails().get(offset).getAccountName(), rowChanged, activeOrdersFormX.getAccountNameColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getEbaySiteColumn()) {			
				completeOrder.getOrderDetails().get(offset).
					setEbaySite((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getEbaySiteColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getEmailColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerEmail((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getEmailColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getNameColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerName((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getNameColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getStateColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerState((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getStateColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getZipcodeColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerZipcode((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getZipcodeColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getOrderDateColumn()) {
				String date = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getOrderDateColumn());
				try {
					java.sql.Date today;
					// MM/dd/yy
					if(date.contains("/") && date.length() == 8) {
						// SimpleDateFormat is lenient by default, so an out-of-range month or day
						// rolls into a later date instead of failing.
						DateFormat df = new SimpleDateFormat("MM/dd/yy");
						today = new java.sql.Date(df.parse(date).getTime());							
					// MM/dd/yyyy
					} else if (date.contains("/") && date.length() == 10){
						DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
						today = new java.sql.Date(df.parse(date).getTime());
						
					// yyyy-mm-dd 
					} else if(date.length() == 10){
						today = java.sql.Date.valueOf(date);
						
					} else {
						throw new IllegalArgumentException();
					}
					completeOrder.getOrder().setOrderDate(today);
				}catch(ParseException pe) {
					valid = false;
				} catch(IllegalArgumentException iae) {
					valid = false;
				}				
			}else if(e.getColumn() == activeOrdersFormX.getShipDateColumn()) {
				String date = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShipDateColumn());
				try {
					// A cleared ship date is put back when one is stored. If none is stored, the
					// cell stays empty and counts as valid.
					if(((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShipDateColumn())).equals("")){
						if(null != completeOrder.getOrderDetails().get(offset).getShipDate()){
							tableData.setValueAt(completeOrder.getOrderDetails().get(offset).getShipDate().toString(), rowChanged, activeOrdersFormX.getShipDateColumn());
						}
					} else {
						
						java.sql.Date today;
						// MM/dd/yy
						if(date.contains("/") && date.length() == 8) {
							DateFormat df = new SimpleDateFormat("MM/dd/yy");
							today = new java.sql.Date(df.parse(date).getTime());
							completeOrder.getOrderDetails().get(offset).setShipDate(today);		
						// MM/dd/yyyy
						} else if (date.contains("/") && date.length() == 10){
							DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
							today = new java.sql.Date(df.parse(date).getTime());
							completeOrder.getOrderDetails().get(offset).setShipDate(today);
							
						// yyyy-mm-dd 
						} else if(date.length() == 10){
							today = java.sql.Date.valueOf(date);
							completeOrder.getOrderDetails().get(offset).setShipDate(today);
						} else {
							throw new IllegalArgumentException();
						}
						
					}
				}catch(ParseException pe) {
					valid = false;
				} catch(IllegalArgumentException iae) {
					valid = false;
				}	
			} else if(e.getColumn() == activeOrdersFormX.getRetailCostColumn()) {
				// The cell text is compared with String.valueOf(float), e.g. 12.5f gives "12.5".
				// So "12.50" counts as a change and is normalised again. An empty cell becomes
				// "0.00".
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getRetailCostColumn())).equals(String.valueOf(completeOrder.getOrder().getOrderTotal()))){
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getRetailCostColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getRetailCostColumn());
					} 
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getRetailCostColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setOrderTotal(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getRetailCostColumn());
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getShCostColumn()) {
				
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getShCostColumn())).equals(String.valueOf(completeOrder.getOrder().getShippingCost()))) {
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShCostColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getShCostColumn());
					}
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShCostColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setShippingCost(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getShCostColumn());
					} else {
						valid = false;
					}
				}
				
			} else if(e.getColumn() == activeOrdersFormX.getShPaidColumn()) {
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getShPaidColumn())).equals(String.valueOf(completeOrder.getOrder().getShippingPaid()))) {
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShPaidColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getShPaidColumn());					
					}
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShPaidColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setShippingPaid(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getShPaidColumn());
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getShippingWeightColumn()) {
				// Weight and location edits change the shared Item record, not the order. If no
				// item matches the row's ID, the edit stays only in the table.
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item) {
					String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShippingWeightColumn()));
					if(null != itemWeight) {
						item.setItemWeight(Float.valueOf(itemWeight));
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getPackedWeightColumn()) {
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item) {
					String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getPackedWeightColumn()));
					if(null != itemWeight) {
						item.setPackedWeight(Float.valueOf(itemWeight));
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getLocationColumn()) {
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item){
					String location = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getLocationColumn());
					if(null != location) {
						item.setLocation(location);
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getItemIDColumn()){
				// The ID is written back lower-cased and trimmed, matching the key used by getItem
				// elsewhere in this method.
				String itemID = ((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim();
				tableData.setValueAt(itemID, rowChanged, activeOrdersFormX.getItemIDColumn());
				// In-house rows keep the ID taken from inventory. Any edit is reverted in the else
				// branch.
				if (!(Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn())) {
					completeOrder.getOrderDetails().get(offset).setItemID(itemID);
					Item item = _dbServices.getItem(itemID);
					if(null != item){
						tableData.setValueAt(String.valueOf(item.getItemWeight()), rowChanged,activeOrdersFormX.getShippingWeightColumn());
						tableData.setValueAt(String.valueOf(item.getPackedWeight()), rowChanged,activeOrdersFormX.getPackedWeightColumn());
						tableData.setValueAt(String.valueOf(item.getLocation()), rowChanged,activeOrdersFormX.getLocationColumn());
					} else if(!itemID.equals("")) {
						item = new Item();
						item.setItemID(itemID);
						String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShippingWeightColumn()));
						String packedWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getPackedWeightColumn()));
						if(null != itemWeight) {
							item.setItemWeight(Float.valueOf(itemWeight));
						} 
						if(null != packedWeight) {
							item.setPackedWeight(Float.valueOf(packedWeight));
						} 
						item.setLocation((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getLocationColumn()));
							_dbServices.setItem(item);
					}
				} else {
					tableData.setValueAt(completeOrder.getOrderDetails().get(offset).copy().getItemID(), rowChanged, activeOrdersFormX.getItemIDColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getItemNameColumn()){
				completeOrder.getOrderDetails().get(offset).setOrderDescription((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemNameColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getRefNumberColumn()) {
				completeOrder.getOrderDetails().get(offset).setOrderNumber((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getRefNumberColumn()));					
			} else if(e.getColumn() == activeOrdersFormX.getWholesaleCostColumn()) {
				// For non-inhouse orders handlethis column
				String wholeSaleCost = MathParser.isDollarAmount(tableData.getValueAt(rowChanged, activeOrdersFormX.getWholesaleCostColumn()).toString());
				String itemCost = String.valueOf(completeOrder.getOrderDetails().get(offset).getItemCost());
				// Invalid or empty input becomes "0.00". In-house rows keep the inventory cost and
				// revert the cell.
				if(wholeSaleCost == null || wholeSaleCost.isEmpty()){
					wholeSaleCost = "0.00";
				}
				if((Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn())){
					if(!wholeSaleCost.equalsIgnoreCase(itemCost)) {
						tableData.setValueAt(itemCost, rowChanged, activeOrdersFormX.getWholesaleCostColumn());
					}
				} else {
					if(!wholeSaleCost.equalsIgnoreCase(itemCost)) {
						completeOrder.getOrderDetails().get(offset).setItemCost(Float.valueOf(wholeSaleCost));
						tableData.setValueAt(wholeSaleCost, rowChanged, activeOrdersFormX.getWholesaleCostColumn());
					}
				}
			
			} else if(e.getColumn() == activeOrdersFormX.getInhouseColumn()) {
				// Checking takes one unit from inventory for this detail. Unchecking returns it.
				boolean inhouseValue = (Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn());
				String itemName = completeOrder.getOrderDetails().get(offset).getItemID();			
				// Each list is one item's chain. Element 0 is the out-of-stock element (see the
				// chain built below), and later elements are stock lots at a given cost.
				Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(itemName, false, false, false,new String[]{}, false);
				Iterator<ArrayList<InventoryElement>> iter = inventoryElements.iterator();
				InventoryElement selectedInventoryItem = null;
				if(inhouseValue) {
					if(inventoryElements.isEmpty()){
						JOptionPane.showMessageDialog(null, "No inventory found.");
					} else if(inventoryElements.size() != 1) {
						InventorySelectionForm inventorySelectionForm = new InventorySelectionForm(null, true, itemName);
						inventorySelectionForm.setTitle("Inventory Selection");
						inventorySelectionForm.setVisible(true);
						selectedInventoryItem = inventorySelectionForm.getSelectedItem();
					} else {
						// Exactly one group: take the cheapest element with quantity above 0.
						// Example: costs 5 (qty 0), 4 (qty 2), 3 (qty 3) yield cost 3. If no
						// quantity is positive, the first element stays selected.
						for(ArrayList<InventoryElement> inventorySubset: inventoryElements){
							for(InventoryElement inventoryElement: inventorySubset){	
								if(null == selectedInventoryItem)
									selectedInventoryItem = inventoryElement;
								if(inventoryElement.getItemQuantity() > 0){
									if(null == selectedInventoryItem || (selectedInventoryItem.getItemCost() > inventoryElement.getItemCost() || selectedInventoryItem.getItemQuantity() <= 0)){
											selectedInventoryItem = inventoryElement;										
									}
								}
							}
						}
					}
					if(null != selectedInventoryItem) {
						completeOrder.getOrderDetails().get(offset).setItemCost(selectedInventoryItem.getItemCost());
						completeOrder.getOrderDetails().get(offset).setItemID(selectedInventoryItem.getItemID());
						completeOrder.getOrderDetails().get(offset).setBackordered(selectedInventoryItem.isOosItem());
						completeOrder.getOrderDetails().get(offset).setInhouse(inhouseValue);
						tableData.setValueAt(String.valueOf(selectedInventoryItem.getItemCost()), rowChanged, activeOrdersFormX.getWholesaleCostColumn());
						tableData.setValueAt(selectedInventoryItem.getItemID(), rowChanged, activeOrdersFormX.getItemIDColumn());
						tableData.setValueAt(selectedInventoryItem.isOosItem(), rowChanged, activeOrdersFormX.getBackorderedColumn());
						Item item = _dbServices.getItem(selectedInventoryItem.getItemID());
						if(null != item){
							tableData.setValueAt(item.getLocation(), rowChanged, activeOrdersFormX.getLocationColumn());
							tableData.setValueAt(String.valueOf(item.getItemWeight()), rowChanged, activeOrdersFormX.getShippingWeightColumn());
							tableData.setValueAt(String.valueOf(item.getPackedWeight()), rowChanged, activeOrdersFormX.getPackedWeightColumn());
						} 
						// This may push the quantity below zero when no stock was left. A negative
						// first element is what the unchecking path reads as a backorder to
						// return.
						selectedInventoryItem.setItemQuantity(selectedInventoryItem.getItemQuantity() - 1);
						_dbServices.setInventoryElement(selectedInventoryItem);
						int quantity = _dbServices.getItemQuantity(selectedInventoryItem.getItemID(), false);
						// NEVER turns alerts off. Low stock means 0 < quantity <= threshold with a
						// nonzero threshold. Exactly 0 reports the last unit. A negative quantity
						// shows nothing.
						if(_dbServices.getAccountPreferences().getGenStockNotification() != AccountPreferences.NEVER){
							if(quantity <= _dbServices.getAccountPreferences().getGenStockNotification() && quantity > 0 && _dbServices.getAccountPreferences().getGenStockNotification() != 0) {
								JOptionPane.showMessageDialog(this,"Item is running low on stock, time to reorder.",
										"Low Stock Notification", JOptionPane.INFORMATION_MESSAGE);
							} else if (quantity == 0) {
								if(null != item && item.isDiscontinued()){
									JOptionPane.showMessageDialog(this,"Discontinued Item - Last item sold, take auction down.",
											"Discontinued Notification", JOptionPane.INFORMATION_MESSAGE);
									
								} else {
									JOptionPane.showMessageDialog(this,"This order consumed the last item in stock, time to reorder.",
											"Out of Stock Notification", JOptionPane.INFORMATION_MESSAGE);
								}
							}
						}
					} else {
						tableData.setValueAt(completeOrder.getOrderDetails().get(offset).isInhouse(), rowChanged, activeOrdersFormX.getInhouseColumn());
					}
				} else {
					boolean found = false;
					while(iter.hasNext() && !found) {
						ArrayList<InventoryElement> itemList = iter.next();
						// The chain's ID is lower-cased and trimmed, but the detail's item ID is
						// compared as stored.
						if(itemList.get(0).getItemID().toLowerCase().trim().equals(completeOrder.getOrderDetails().get(offset).getItemID())){
							found = true;
							completeOrder.getOrderDetails().get(offset).setInhouse(false);
							if(completeOrder.getOrderDetails().get(offset).isBackordered()) {
								completeOrder.getOrderDetails().get(offset).setBackordered(false);
								tableData.setValueAt(false, rowChanged, activeOrdersFormX.getBackorderedColumn());
							}
							// A negative out-of-stock quantity counts open backorders, so
							// unchecking gives one back instead of restocking a lot.
							if(itemList.get(0).getItemQuantity() < 0) {
								itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
								_dbServices.setInventoryElement(itemList.get(0));
								if(!completeOrder.getOrderDetails().get(offset).isBackordered()) {
									// Update the other out-of-stock orders
									manageOOSOrders(completeOrder, offset);
								}
							} else {	
								boolean priceMatch = false;
								// Starts at 1 to skip the out-of-stock element. The returned unit
								// goes to the lot with exactly the same float cost; otherwise a
								// new lot of 1 is created.
								for(int i = 1; i < itemList.size(); i++){
									if(itemList.get(i).getItemCost() == completeOrder.getOrderDetails().get(offset).getItemCost()) {
										priceMatch = true;
										itemList.get(i).setItemQuantity(itemList.get(i).getItemQuantity() + 1);
										_dbServices.setInventoryElement(itemList.get(i));
										break;
									}
								}						
								if(!priceMatch) {
									InventoryElement element = new InventoryElement();
									element.setItem(itemList.get(0).getItem());
									element.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
									element.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
									element.setItemQuantity(1);
									element.setOosItem(false);
									_dbServices.setInventoryElement(element);
								}
							}
						}
					}
					// Case where no item exists in inventory, add item to inventory
					if(!found){
						if(!completeOrder.getOrderDetails().get(offset).isBackordered()){
							InventoryElement oosElement = new InventoryElement();					
							InventoryElement element = new InventoryElement();
							element.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
							element.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
							element.setItemQuantity(1);
							element.setOosItem(false);					
							oosElement.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
							oosElement.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
							oosElement.setItemQuantity(0);
							oosElement.setOosItem(true);												
							ArrayList<InventoryElement> elementChain = new ArrayList<InventoryElement>();
							elementChain.add(oosElement);
							elementChain.add(element);
							Item item = _dbServices.getItem(element.getItemID());
							if(null == item) {
								item = new Item();
								// Requires a distributor keyed "XR" in _distributorStringList,
								// because getDistributorID is called on the lookup result.
								item.setDistributorID(_distributorStringList.get("XR").getDistributorID());
								item.setDropShipped(true);
								item.setItemID(element.getItemID());
								item.setItemName(completeOrder.getOrderDetails().get(offset).getOrderDescription());
								item.setDistributorProductID(element.getItemID());
								_dbServices.setItem(item);
							}
							_dbServices.setInventoryElementChain(elementChain);
						}
					}
				}
				// Inventory listeners are notified after every in-house toggle, even when nothing
				// was stored.
				ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
			} else if(e.getColumn() == activeOrdersFormX.getBackorderedColumn()) {
				tableData.setValueAt( completeOrder.getOrderDetails().get(offset).isBackordered(), rowChanged, activeOrdersFormX.getBackorderedColumn());
			}
			// These three columns skip processUpdatedCell. The first two are reverted above, and
			// the eBay site is stored directly.
			if(e.getColumn() != activeOrdersFormX.getCustomerIDColumn() && e.getColumn() != activeOrdersFormX.getAccountNameColumn()
					&& e.getColumn() != activeOrdersFormX.getEbaySiteColumn()) {
				processUpdatedCell(e.getFirstRow(),e.getColumn(), valid);
			}
			// The cell text must be a key of _statusList, since getOrderStatusID is called on the
			// lookup result.
			if(e.getColumn() == activeOrdersFormX.getOrderStatusColumn()) {
				OrderStatus status = _statusList.get((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getOrderStatusColumn()));
				completeOrder.getOrder().setOrderStatus(status);
				if(status.getOrderStatusID() == _statusList.get("Complete").getOrderStatusID()) {
					for(int i = 0; i < completeOrder.getOrderDetails().size(); i++) {
						OrderDetails orderDetails = completeOrder.getOrderDetails().get(i);
						if(orderDetails.getShipDate() == null) {
							// java.sql.Date.toString() gives yyyy-mm-dd, a form the ship-date
							// parser above accepts again.
							orderDetails.setShipDate(new java.sql.Date(System.currentTimeMillis()));
							tableData.setValueAt(orderDetails.getShipDate().toString(), completeOrder.getRowStart() + i, activeOrdersFormX.getShipDateColumn());
						}
					}
				} else if(status.getOrderStatusID() == _statusList.get("New").getOrderStatusID()) {
					// Choosing "New" by hand is stored as "Pending".
					completeOrder.getOrder().setOrderStatus(_statusList.get("Pending"));
					tableData.setValueAt("Pending", rowChanged, activeOrdersFormX.getOrderStatusColumn());
				}
			} else {
				// Any other edit moves an order still at "New" to "Pending". The status is read
				// from the order's first row.
				OrderStatus status = _statusList.get((String) tableData.getValueAt(completeOrder.getRowStart(), activeOrdersFormX.getOrderStatusColumn()));
				if(status.getOrderStatusID() == _statusList.get("New").getOrderStatusID()) {
					completeOrder.getOrder().setOrderStatus(_statusList.get("Pending"));
					tableData.setValueAt("Pending", completeOrder.getRowStart(), activeOrdersFormX.getOrderStatusColumn() );
				} 
			}
			disableListener(false);
			updateAdditionalDetails();
			updateNeeded(true);
		}
	}
}
