package pnp.resthandler;

import java.util.Timer;

import org.openide.modules.ModuleInstall;

import pnp.services.authenticationmanager.AuthenticationTimer;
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
}
