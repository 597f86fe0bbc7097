/*
 * Keeps one shared registry of listeners, with a separate list for each listener interface, and
 * calls those listeners back when an event of that type is announced. subscribe and unsubscribe
 * test the given object against every interface in turn, so one object can sit in several lists at
 * once. notify uses its argument only to pick a list, through an else-if chain where the first
 * matching interface wins, and then calls that list's no-argument callback on each member in
 * subscription order. The public static fields hold one instance of each nested stub class, meant
 * to be passed to notify as that selector. All state lives in the single instance returned by
 * getInstance.
 */
package pnp.services.listenermanager;

import java.util.ArrayList;

import pnp.services.listener.CategoryListListener;
import pnp.services.listener.ClosingListener;
import pnp.services.listener.CompletedOrderListListener;
import pnp.services.listener.CustomFeeListener;
import pnp.services.listener.DistributorListener;
import pnp.services.listener.EbayAccountListener;
import pnp.services.listener.EbaySyncListener;
import pnp.services.listener.ExpenseReasonsListListener;
import pnp.services.listener.ExpensesListener;
import pnp.services.listener.GenericListener;
import pnp.services.listener.InventoryListener;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listener.LoginListener;
import pnp.services.listener.OrderListListener;
import pnp.services.listener.PaypalListener;
import pnp.services.listener.PaypalProgressListener;
import pnp.services.listener.PaypalUpdateListener;
import pnp.services.listener.RMAListListener;
import pnp.services.listener.RMAListener;
import pnp.services.listener.StartListener;
import pnp.services.listener.TransactionListener;
import pnp.services.listener.UpdateStatusListener;
import pnp.services.listener.WebsiteCategoriesListListener;
import pnp.services.listener.WebsiteItemListListener;
import pnp.services.listener.WebsiteListListener;

/**
 * Every list below is created empty when the single instance is built, and none is ever replaced,
 * so a listener stays registered until unsubscribe is called for it.
 */
public class ListenerManager {
    /**
     * Selector instances for notify. notify only checks which interface the argument implements,
     * so any object of the same interface would pick the same list; these fields give callers a
     * ready one, for example notify(ListenerManager.TRANSACTION_LISTENER).
     */
    public static TransactionListenerClass TRANSACTION_LISTENER = new TransactionListenerClass();
    public static OrderListListenerClass ORDER_LIST_LISTENER = new OrderListListenerClass();
    public static CompletedOrderListListenerClass COMPLETED_ORDER_LIST_LISTENER = new CompletedOrderListListenerClass();
    /**
     * EXPENSE_LIST_LISTENER is an ExpenseListListenerClass, which implements ExpensesListener, so
     * passing it to notify walks _expenseListListeners and calls expenseListUpdated.
     */
    public static ExpenseListListenerClass EXPENSE_LIST_LISTENER = new ExpenseListListenerClass();
    public static InventoryListListenerClass INVENTORY_LIST_LISTENER = new InventoryListListenerClass();
    public static DistributorListListenerClass DISTRIBUTOR_LIST_LISTENER = new DistributorListListenerClass();
    public static WebsiteItemListListenerClass WEBSITE_ITEM_LIST_LISTENER = new WebsiteItemListListenerClass();
    public static WebsiteListListenerClass WEBSITE_LIST_LISTENER = new WebsiteListListenerClass();
    public static CategoryListListenerClass CATEGORY_LIST_LISTENER = new CategoryListListenerClass();
    public static WebsiteCategoriesListListenerClass WEBSITE_CATEGORIES_LIST_LISTENER = new WebsiteCategoriesListListenerClass();
    public static ExpenseReasonsListListenerClass EXPENSE_REASONS_LIST_LISTENER = new ExpenseReasonsListListenerClass();
    /**
     * CLOSING_LIST_LISTENER implements ClosingListener, so notify with it reaches the closing
     * listeners and calls programClosed; START_LIST_LISTENER below does the same for
     * programStarted.
     */
    public static ClosingListenerClass CLOSING_LIST_LISTENER = new ClosingListenerClass();
    public static StartListenerClass START_LIST_LISTENER = new StartListenerClass();
    public static EbayAccountListenerClass EBAY_ACCOUNT_LISTENER = new EbayAccountListenerClass();
    public static UpdateStatusListenerClass UPDATE_STATUS_LISTENER = new UpdateStatusListenerClass();
    public static CustomFeeListenerClass CUSTOM_FEE_LISTENER = new CustomFeeListenerClass();
    public static InvoiceProgressListenerClass INVOICE_PROGRESS_LISTENER = new InvoiceProgressListenerClass();
    public static RMAListenerClass RMA_LISTENER = new RMAListenerClass();
    public static RMAListListenerClass RMA_LIST_LISTENER = new RMAListListenerClass();
    /**
     * PAYPAL_ACCOUNT_LISTENER implements PaypalListener, so it selects _paypalListeners and
     * newPaypalAccountAvailable, not the update or progress lists on the next two lines.
     */
    public static PaypalListenerClass PAYPAL_ACCOUNT_LISTENER = new PaypalListenerClass();
    public static PaypalUpdateListenerClass PAYPAL_UPDATE_LISTENER = new PaypalUpdateListenerClass();
    public static PaypalProgressListenerClass PAYPAL_PROGRESS_LISTENER = new PaypalProgressListenerClass();
    public static LoginListenerClass LOGIN_LISTENER = new LoginListenerClass();
    /**
     * SYNC_LISTENER implements EbaySyncListener and selects _syncListener.
     */
    public static EbaySyncListenerClass SYNC_LISTENER = new EbaySyncListenerClass();
    
    /**
     * One list per interface. Entries keep the order in which they were subscribed, and that order
     * is the order notify calls them in. Because subscribe checks contains first, no list holds
     * two entries that are equal by equals.
     */
    private ArrayList<TransactionListener> _transactionListeners = new ArrayList<TransactionListener>();
    private ArrayList<OrderListListener> _orderListListeners = new ArrayList<OrderListListener>();
    private ArrayList<CompletedOrderListListener> _completedOrderListListeners = new ArrayList<CompletedOrderListListener>();
    private ArrayList<ExpensesListener> _expenseListListeners = new ArrayList<ExpensesListener>();
    private ArrayList<InventoryListener> _inventoryListListeners = new ArrayList<InventoryListener>();
    private ArrayList<DistributorListener> _distributorListListeners = new ArrayList<DistributorListener>();
    private ArrayList<WebsiteItemListListener> _websiteItemListListeners = new ArrayList<WebsiteItemListListener>();
    private ArrayList<WebsiteListListener> _websiteListListeners = new ArrayList<WebsiteListListener>();
    private ArrayList<CategoryListListener> _categoryListListeners = new ArrayList<CategoryListListener>();
    private ArrayList<WebsiteCategoriesListListener> _websiteCategoriesListListeners = new ArrayList<WebsiteCategoriesListListener>();
    private ArrayList<ExpenseReasonsListListener> _expenseReasonsListListeners = new ArrayList<ExpenseReasonsListListener>();
    private ArrayList<ClosingListener> _closingListeners = new ArrayList<ClosingListener>();
    private ArrayList<StartListener> _startListeners = new ArrayList<StartListener>();
    private ArrayList<EbayAccountListener> _ebayAccountListeners = new ArrayList<EbayAccountListener>();    
    private ArrayList<UpdateStatusListener> _updateStatusListeners = new ArrayList<UpdateStatusListener>();   
    private ArrayList<CustomFeeListener> _customFeeListeners = new ArrayList<CustomFeeListener>();  
    private ArrayList<InvoiceProgressListener> _invoiceProgressListeners = new ArrayList<InvoiceProgressListener>();
	private ArrayList<RMAListener> _rmaListeners = new ArrayList<RMAListener>();  
    private ArrayList<RMAListListener> _rmaListListeners = new ArrayList<RMAListListener>();  
    private ArrayList<PaypalListener> _paypalListeners = new ArrayList<PaypalListener>();  
    private ArrayList<PaypalUpdateListener> _paypalUpdateListeners = new ArrayList<PaypalUpdateListener>();  
    private ArrayList<PaypalProgressListener> _paypalProgressListeners = new ArrayList<PaypalProgressListener>();  
    /**
     * _loginListener and _syncListener are lists like the others and can hold any number of
     * subscribers.
     */
    private ArrayList<LoginListener> _loginListener = new ArrayList<LoginListener>(); 
    private ArrayList<EbaySyncListener> _syncListener = new ArrayList<EbaySyncListener>();
    
    //Singleton
    private static ListenerManager _instance;
    
    /**
     * Private, so getInstance is the only way to obtain the object, and every caller shares the
     * same set of lists.
     */
    private ListenerManager(){
        //Declared private because we don't want instances of this class created here.
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ListenerManager getInstance(){
        if(null == _instance){
            _instance = new ListenerManager();
        }
        return _instance;
    }
    
    /**
     * Each interface is tested in its own if, not an else-if, so a listener that implements, say,
     * both ClosingListener and StartListener is removed from both lists by one call. A null
     * argument fails every instanceof test and changes nothing, as does a listener that was never
     * subscribed.
     */
    public void unsubscribe(GenericListener listener){
            if(listener instanceof TransactionListener){
                // The contains check only skips the call when the listener is absent; since
                // subscribe stores at most one equal entry, a single remove is enough to take the
                // listener out entirely.
                if(_transactionListeners.contains(listener)){
                    _transactionListeners.remove((TransactionListener)listener);
                }
            }
            
            if(listener instanceof OrderListListener){
                if(_orderListListeners.contains(listener)){
                    _orderListListeners.remove((OrderListListener)listener);
                }
            }
            
            if(listener instanceof CompletedOrderListListener){
                if(_completedOrderListListeners.contains(listener)){
                    _completedOrderListListeners.remove((CompletedOrderListListener)listener);
                }
            }
            
            if(listener instanceof ExpensesListener){
                if(_expenseListListeners.contains(listener)){
                    _expenseListListeners.remove((ExpensesListener)listener);
                }
            }
            
            if(listener instanceof InventoryListener){
                if(_inventoryListListeners.contains(listener)){
                    _inventoryListListeners.remove((InventoryListener)listener);
                }
            }
            
            if(listener instanceof DistributorListener){
                if(_distributorListListeners.contains(listener)){
                    _distributorListListeners.remove((DistributorListener)listener);
                }
            }
            
            if(listener instanceof WebsiteItemListListener){
                if(_websiteItemListListeners.contains(listener)){
                    _websiteItemListListeners.remove((WebsiteItemListListener)listener);
                }
            }
            
            if(listener instanceof WebsiteListListener){
                if(_websiteListListeners.contains(listener)){
                    _websiteListListeners.remove((WebsiteListListener)listener);
                }
            }
            
            if(listener instanceof CategoryListListener){
                if(_categoryListListeners.contains(listener)){
                    _categoryListListeners.remove((CategoryListListener)listener);
                }
            }
            
            if(listener instanceof WebsiteCategoriesListListener){
                if(_websiteCategoriesListListeners.contains(listener)){
                    _websiteCategoriesListListeners.remove((WebsiteCategoriesListListener)listener);
                }
            }
            
            if(listener instanceof ExpenseReasonsListListener){
                if(_expenseReasonsListListeners.contains(listener)){
                    _expenseReasonsListListeners.remove((ExpenseReasonsListListener)listener);
                }
            }
            
            // Removing a closing listener leaves it in any other list it joined through another
            // interface it implements.
            if(listener instanceof ClosingListener){
                if(_closingListeners.contains(listener)){
                    _closingListeners.remove((ClosingListener)listener);
                }
            }
            
            if(listener instanceof StartListener){
                if(_startListeners.contains(listener)){
                    _startListeners.remove((StartListener)listener);
                }
            }
            
            if(listener instanceof EbayAccountListener){
                if(_ebayAccountListeners.contains(listener)){
                    _ebayAccountListeners.remove((EbayAccountListener)listener);
                }
            }
            
            if(listener instanceof UpdateStatusListener){
                if(_updateStatusListeners.contains(listener)){
                    _updateStatusListeners.remove((UpdateStatusListener)listener);
                }
            }
            
            if(listener instanceof CustomFeeListener){
                if(_customFeeListeners.contains(listener)){
                    _customFeeListeners.remove((CustomFeeListener)listener);
                }
            }
            
            if(listener instanceof InvoiceProgressListener){
                if(_invoiceProgressListeners.contains(listener)){
                    _invoiceProgressListeners.remove((InvoiceProgressListener)listener);
                }
            }
            // RMAListener and RMAListListener are separate interfaces with separate lists;
            // removing from one does not touch the other unless the object implements both.
            if(listener instanceof RMAListener){
                if(_rmaListeners.contains(listener)){
                    _rmaListeners.remove((RMAListener)listener);
                }
            }
            if(listener instanceof RMAListListener){
                if(_rmaListListeners.contains(listener)){
                    _rmaListListeners.remove((RMAListListener)listener);
                }
            }
            if(listener instanceof PaypalListener){
                if(_paypalListeners.contains(listener)){
                    _paypalListeners.remove((PaypalListener)listener);
                }
            }
            if(listener instanceof PaypalUpdateListener){
                if(_paypalUpdateListeners.contains(listener)){
                    _paypalUpdateListeners.remove((PaypalUpdateListener)listener);
                }
            }
            if(listener instanceof PaypalProgressListener){
                if(_paypalProgressListeners.contains(listener)){
                    _paypalProgressListeners.remove((PaypalProgressListener)listener);
                }
            }
            if(listener instanceof LoginListener){
                if(_loginListener.contains(listener)){
                    _loginListener.remove((LoginListener)listener);
                }
            }
            // Last check. When none of the interfaces matched, the call returns having changed no
            // list.
            if(listener instanceof EbaySyncListener){
                if(_syncListener.contains(listener)){
                    _syncListener.remove((EbaySyncListener) listener);
                }
            }
    }
    
    /**
     * Mirrors unsubscribe: each interface is tested independently, so an object implementing both
     * OrderListListener and InventoryListener is added to both lists and is called back by notify
     * for either type. Null matches nothing and is ignored.
     */
    public void subscribe(GenericListener listener){
            if(listener instanceof TransactionListener){
                // contains uses equals, so subscribing the same object twice still leaves one
                // entry, and each notify calls it once. Example: subscribe(a); subscribe(a); the
                // list size is 1 and a single unsubscribe(a) removes it.
                if(!_transactionListeners.contains(listener)){
                    _transactionListeners.add((TransactionListener)listener);
                }
            }
            
            if(listener instanceof OrderListListener){
                if(!_orderListListeners.contains(listener)){
                    _orderListListeners.add((OrderListListener)listener);
                }
            }
            
            if(listener instanceof CompletedOrderListListener){
                if(!_completedOrderListListeners.contains(listener)){
                    _completedOrderListListeners.add((CompletedOrderListListener)listener);
                }
            }
            
            if(listener instanceof ExpensesListener){
                if(!_expenseListListeners.contains(listener)){
                    _expenseListListeners.add((ExpensesListener)listener);
                }
            }
            
            if(listener instanceof InventoryListener){
                if(!_inventoryListListeners.contains(listener)){
                    _inventoryListListeners.add((InventoryListener)listener);
                }
            }
            
            if(listener instanceof DistributorListener){
                if(!_distributorListListeners.contains(listener)){
                    _distributorListListeners.add((DistributorListener)listener);
                }
            }
            
            if(listener instanceof WebsiteItemListListener){
                if(!_websiteItemListListeners.contains(listener)){
                    _websiteItemListListeners.add((WebsiteItemListListener)listener);
                }
            }
            
            if(listener instanceof WebsiteListListener){
                if(!_websiteListListeners.contains(listener)){
                    _websiteListListeners.add((WebsiteListListener)listener);
                }
            }
            
            if(listener instanceof CategoryListListener){
                if(!_categoryListListeners.contains(listener)){
                    _categoryListListeners.add((CategoryListListener)listener);
                }
            }
            
            if(listener instanceof WebsiteCategoriesListListener){
                if(!_websiteCategoriesListListeners.contains(listener)){
                    _websiteCategoriesListListeners.add((WebsiteCategoriesListListener)listener);
                }
            }
            
            if(listener instanceof ExpenseReasonsListListener){
                if(!_expenseReasonsListListeners.contains(listener)){
                    _expenseReasonsListListeners.add((ExpenseReasonsListListener)listener);
                }
            }
            
            // A ClosingListener added here is called with programClosed when notify receives a
            // ClosingListener selector.
            if(listener instanceof ClosingListener){
                if(!_closingListeners.contains(listener)){
                    _closingListeners.add((ClosingListener)listener);
                }
            }
            
            if(listener instanceof StartListener){
                if(!_startListeners.contains(listener)){
                    _startListeners.add((StartListener)listener);
                }
            }
            
            if(listener instanceof EbayAccountListener){
                if(!_ebayAccountListeners.contains(listener)){
                    _ebayAccountListeners.add((EbayAccountListener)listener);
                }
            }
            
            if(listener instanceof UpdateStatusListener){
                if(!_updateStatusListeners.contains(listener)){
                    _updateStatusListeners.add((UpdateStatusListener)listener);
                }
            }
            
            if(listener instanceof CustomFeeListener){
                if(!_customFeeListeners.contains(listener)){
                    _customFeeListeners.add((CustomFeeListener)listener);
                }
            }
            
            if(listener instanceof InvoiceProgressListener){
                if(!_invoiceProgressListeners.contains(listener)){
                    _invoiceProgressListeners.add((InvoiceProgressListener)listener);
                }
            }
            
            // Adds to the RMA list; the RMA-list list is handled separately just below.
            if(listener instanceof RMAListener){
                if(!_rmaListeners.contains(listener)){
                    _rmaListeners.add((RMAListener)listener);
                }
            }
            
            if(listener instanceof RMAListListener){
                if(!_rmaListListeners.contains(listener)){
                    _rmaListListeners.add((RMAListListener)listener);
                }
            }
            
            // The three Paypal interfaces each have their own list; an object must implement each
            // one it wants events for.
            if(listener instanceof PaypalListener){
                if(!_paypalListeners.contains(listener)){
                    _paypalListeners.add((PaypalListener)listener);
                }
            }
            if(listener instanceof PaypalUpdateListener){
                if(!_paypalUpdateListeners.contains(listener)){
                    _paypalUpdateListeners.add((PaypalUpdateListener)listener);
                }
            }
            if(listener instanceof PaypalProgressListener){
                if(!_paypalProgressListeners.contains(listener)){
                    _paypalProgressListeners.add((PaypalProgressListener)listener);
                }
            }
            if(listener instanceof LoginListener){
                if(!_loginListener.contains(listener)){
                    _loginListener.add((LoginListener)listener);
                }
            }
            // Last check; an object implementing none of the interfaces leaves every list
            // unchanged.
            if(listener instanceof EbaySyncListener){
                if(!_syncListener.contains(listener)){
                    _syncListener.add((EbaySyncListener)listener);
                }
            }
    }
    
    public void notify(GenericListener listenerType, Object[] objectArray){
        //Not implemented yet; does nothing.
    }
    
    /**
     * The argument's own callback is never called; only its type is used to choose a list. Because
     * the branches form an else-if chain in a fixed order, a selector implementing several
     * interfaces triggers only the first match. Example: an object implementing both
     * OrderListListener and ClosingListener fires databaseUpdated on order list listeners and no
     * closing callbacks. Null, or a GenericListener matching no branch, does nothing. Callbacks
     * run synchronously on the caller's thread, one after another.
     */
    public void notify(GenericListener listenerType){
        //In cases where the implementaiton of Listener does not require passing of any type of object, use this method.
        if(listenerType instanceof TransactionListener){
            // The for-each uses the ArrayList iterator, so a callback must not subscribe or
            // unsubscribe a listener of the same type while this loop runs, or the iterator throws
            // ConcurrentModificationException. An exception thrown by any callback also stops the
            // loop, and the listeners after it are not called.
            for(TransactionListener listener : _transactionListeners){
               listener.newTransactionAvailable();
            }
        } // For OrderListListeners
        else if(listenerType instanceof OrderListListener){
            // Order list listeners are told through databaseUpdated, which takes no arguments, so
            // they must fetch any new data themselves.
            for(OrderListListener listener : _orderListListeners){
               listener.databaseUpdated();
            }
        } // For complete order list listeners
        else if(listenerType instanceof CompletedOrderListListener){
            for(CompletedOrderListListener listener : _completedOrderListListeners){
               listener.completedOrderListUpdated();
            }
        } //For expense list listeners
        else if(listenerType instanceof ExpensesListener){
            // The list is named for expense lists but holds ExpensesListener subscribers.
            for(ExpensesListener listener : _expenseListListeners){
               listener.expenseListUpdated();
            }
        } //For Inventory list listeners
        else if(listenerType instanceof InventoryListener){
            for(InventoryListener listener : _inventoryListListeners){
               listener.inventoryListUpdated();
            }
        } //For distributor list
        else if(listenerType instanceof DistributorListener){
            for(DistributorListener listener : _distributorListListeners){
               listener.distributorListUpdated();
            }
        } //For website item list listeners
        else if(listenerType instanceof WebsiteItemListListener){
            for(WebsiteItemListListener listener : _websiteItemListListeners){
               listener.websiteItemListUpdated();
            }
        } //For website list listeners 
        else if(listenerType instanceof WebsiteListListener){
            for(WebsiteListListener listener : _websiteListListeners){
               listener.websiteListUpdated();
            }
        } // For category list listeners
        else if(listenerType instanceof CategoryListListener){
            for(CategoryListListener listener : _categoryListListeners){
               listener.categoryListUpdated();
            }
        } //For website categories list listeners
        else if(listenerType instanceof WebsiteCategoriesListListener){
            for(WebsiteCategoriesListListener listener : _websiteCategoriesListListeners){
               listener.websiteCategoriesListUpdated();
            }
        } //For expense reason list
        else if(listenerType instanceof ExpenseReasonsListListener){
            for(ExpenseReasonsListListener listener : _expenseReasonsListListeners){
               listener.expenseReasonsListUpdated();
            }
        } //For closing listeners
        else if(listenerType instanceof ClosingListener){
            // Reached with CLOSING_LIST_LISTENER; each subscribed ClosingListener gets
            // programClosed.
            for(ClosingListener listener : _closingListeners){
               listener.programClosed();
            }
        } // For starting listeners
        else if(listenerType instanceof StartListener){
            // Reached with START_LIST_LISTENER; each subscribed StartListener gets programStarted.
            for(StartListener listener : _startListeners){
               listener.programStarted();
            }
        } // For Account Change listeners
        else if(listenerType instanceof EbayAccountListener){
            // Callback name uses a lower-case e: eBayAccountChange.
            for(EbayAccountListener listener : _ebayAccountListeners){
               listener.eBayAccountChange();
            }
        } // For Status change
        else if(listenerType instanceof UpdateStatusListener){
            for(UpdateStatusListener listener : _updateStatusListeners){
               listener.updateStatus();
            }
        }
        else if(listenerType instanceof CustomFeeListener){
            for(CustomFeeListener listener: _customFeeListeners){
                listener.customFeeListUpdated();
            }
        }
        else if(listenerType instanceof InvoiceProgressListener){
            // Invoice progress is announced with no value; listeners receive only the signal
            // through updateProgress.
            for(InvoiceProgressListener listener: _invoiceProgressListeners){
                listener.updateProgress();
            }
        }else if(listenerType instanceof RMAListener){
            // This branch is tested before RMAListListener, so a selector implementing both
            // reaches only the RMA listeners.
            for(RMAListener listener: _rmaListeners){
                listener.newRMAAvailable();
            }
        }
        else if(listenerType instanceof RMAListListener){
            for(RMAListListener listener: _rmaListListeners){
                listener.RMAListUpdated();
            }
        }
        else if(listenerType instanceof PaypalListener){
            // Paypal listeners are checked before the update and progress Paypal types, so order
            // matters for a selector implementing more than one.
            for(PaypalListener listener: _paypalListeners){
                listener.newPaypalAccountAvailable();
            }
        }
        else if(listenerType instanceof PaypalUpdateListener){
            for(PaypalUpdateListener listener: _paypalUpdateListeners){
                listener.newPaypalTransactionAvailable();
            }
        }
        else if(listenerType instanceof PaypalProgressListener){
            for(PaypalProgressListener listener: _paypalProgressListeners){
                listener.paypalProgressUpdate();
            }
        }
        else if(listenerType instanceof LoginListener){
            // LoginToggle takes no argument, so each listener must read the login state itself.
            for(LoginListener listener: _loginListener){
                listener.LoginToggle();
            }
        }
        else if(listenerType instanceof EbaySyncListener){
            // Final branch; when no branch matched, no listener is called.
            for(EbaySyncListener listener: _syncListener){
                listener.SyncUpdate();
            }
        }
    }
    
    //Stub implementations whose shared instances select the listener type passed to notify.
    protected static class TransactionListenerClass implements TransactionListener {
        /**
         * Throws when called, so this instance is for selecting a list only; if it were
         * subscribed, the next notify for its type would throw from the loop.
         */
        @Override
        public void newTransactionAvailable() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * ORDER_LIST_LISTENER is the shared instance; notify with it calls databaseUpdated on the
     * order list subscribers.
     */
    protected static class OrderListListenerClass implements OrderListListener {
        @Override
        public void databaseUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class CompletedOrderListListenerClass implements CompletedOrderListListener {
        @Override
        public void completedOrderListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * Implements ExpensesListener, so it selects _expenseListListeners.
     */
    protected static class ExpenseListListenerClass implements ExpensesListener {
        @Override
        public void expenseListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * Implements InventoryListener and selects _inventoryListListeners.
     */
    protected static class InventoryListListenerClass implements InventoryListener {
        @Override
        public void inventoryListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * Implements DistributorListener and selects _distributorListListeners.
     */
    protected static class DistributorListListenerClass implements DistributorListener {
        @Override
        public void distributorListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * Selects the website item list, which is separate from the website list selected by the next
     * class.
     */
    protected static class WebsiteItemListListenerClass implements WebsiteItemListListener {
        @Override
        public void websiteItemListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class WebsiteListListenerClass implements WebsiteListListener {
        @Override
        public void websiteListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class CategoryListListenerClass implements CategoryListListener {
        @Override
        public void categoryListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * Selects the website categories list, separate from the plain category list above.
     */
    protected static class WebsiteCategoriesListListenerClass implements WebsiteCategoriesListListener {
        @Override
        public void websiteCategoriesListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class ExpenseReasonsListListenerClass implements ExpenseReasonsListListener {
        @Override
        public void expenseReasonsListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * CLOSING_LIST_LISTENER holds the instance; passed to notify, it makes every subscribed
     * ClosingListener get programClosed.
     */
    protected static class ClosingListenerClass implements ClosingListener {
        @Override
        public void programClosed() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class StartListenerClass implements StartListener {
        @Override
        public void programStarted() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * EBAY_ACCOUNT_LISTENER holds the instance and selects the eBay account list.
     */
    protected static class EbayAccountListenerClass implements EbayAccountListener {
        @Override
        public void eBayAccountChange() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * UPDATE_STATUS_LISTENER holds the instance; notify with it calls updateStatus on each
     * subscriber.
     */
    protected static class UpdateStatusListenerClass implements UpdateStatusListener {
        @Override
        public void updateStatus() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * CUSTOM_FEE_LISTENER holds the instance and selects the custom fee list.
     */
    protected static class CustomFeeListenerClass implements CustomFeeListener {
        @Override
        public void customFeeListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class InvoiceProgressListenerClass implements InvoiceProgressListener {
        @Override
        public void updateProgress() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * RMA_LISTENER holds this one and selects newRMAAvailable subscribers, not the RMA list
     * subscribers of the next class.
     */
    protected static class RMAListenerClass implements RMAListener {
        @Override
        public void newRMAAvailable() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    protected static class RMAListListenerClass implements RMAListListener {
        @Override
        public void RMAListUpdated() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * PAYPAL_ACCOUNT_LISTENER holds the instance and selects subscribers of
     * newPaypalAccountAvailable.
     */
    protected static class PaypalListenerClass implements PaypalListener {
        @Override
        public void newPaypalAccountAvailable() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * PAYPAL_PROGRESS_LISTENER holds the instance and selects paypalProgressUpdate subscribers.
     */
    protected static class PaypalProgressListenerClass implements PaypalProgressListener {
        @Override
        public void paypalProgressUpdate() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * PAYPAL_UPDATE_LISTENER holds the instance and selects newPaypalTransactionAvailable
     * subscribers.
     */
    protected static class PaypalUpdateListenerClass implements PaypalUpdateListener {
        @Override
        public void newPaypalTransactionAvailable() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * LOGIN_LISTENER holds the instance; notify with it calls LoginToggle on each subscribed
     * LoginListener.
     */
    protected static class LoginListenerClass implements LoginListener {
        @Override
        public void LoginToggle() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
    
    /**
     * SYNC_LISTENER holds the instance; notify with it calls SyncUpdate on each entry of
     * _syncListener, the last branch of notify.
     */
    protected static class EbaySyncListenerClass implements EbaySyncListener{
        @Override
        public void SyncUpdate() {
            throw new UnsupportedOperationException("Not supported yet."); 
        }
    }
}
