package pnp.services.datatypes;

/**
 * Every method returns void, so any outcome lives in implementer state.
 */
public interface PreferenceImplementation
{
    void init();
    void validate();
    void valueChanged();
    void populate();
    void apply();
    //Add a default entry to the data set
    void add();
    void remove();
    void clear();
}
