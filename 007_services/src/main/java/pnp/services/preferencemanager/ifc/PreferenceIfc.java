/*
 * Operations the preferences dialog performs on each tab, from loading and validation through add,
 * remove and apply.
 */
package pnp.services.preferencemanager.ifc;

public interface PreferenceIfc {

    void init();

    void validate();

    void valueChanged();

    void populate();

    boolean apply();

    boolean add();

    boolean remove();

    void clear();

    void manageButtons();

    void setIsChanged(boolean isChanged);
}
