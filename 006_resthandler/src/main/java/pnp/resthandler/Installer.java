package pnp.resthandler;

import java.util.Timer;

import org.openide.modules.ModuleInstall;
import org.openide.util.Lookup;

import pnp.services.authenticationmanager.AuthenticationTimer;
import pnp.services.db.DBServices;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.preferencemanager.Preferences;

public class Installer extends ModuleInstall{
    @Override
    public void restored(){
        DatabaseLoader.loadDatabase();
        Preferences preferences = Preferences.getInstance();
        if(!preferences.subLogin()){
            preferences.openTab(Preferences.Index.Subscription);
        }
        Timer timer = new Timer("timer");
        timer.schedule(new AuthenticationTimer(), 0, 1000*60*60*24);
    }

    /**
     * The program is closing: the windows save their column widths and return the stock held by
     * unsaved rows, then the database is shut down.
     */
    @Override
    public void close(){
        ListenerManager.getInstance().notify(ListenerManager.CLOSING_LIST_LISTENER);
        Lookup.getDefault().lookup(DBServices.class).shutdown();
    }
}
