/*
 * Holds a distributor's ID, name and contact details, and orders distributors alphabetically by
 * name through compareTo. The setters store values as given, null included, unlike the normalising
 * setters in Customer.
 */
package pnp.services.datatypes;

public class Distributor implements Comparable{

    private int distributorID;
    private String distributorName;
	/**
	 * Contact and email start empty here, and ID, phone, name and website are set in the
	 * constructor, so every field begins non-null.
	 */
	private String distributorContact = "";
    private String distributorPhone;
	private String distributorEmail = "";
    private String distributorWebsite;

    public Distributor(){
        distributorID = 0;
        distributorPhone = "";
        distributorName = "";
		distributorWebsite = "";
    }

	public String getDistributorContact() {
		return distributorContact;
	}

	public void setDistributorContact(String distributorContact) {
		this.distributorContact = distributorContact;
	}

	public String getDistributorEmail() {
		return distributorEmail;
	}

	public void setDistributorEmail(String distributorEmail) {
		this.distributorEmail = distributorEmail;
	}

    public int getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(int distributorID) {
        this.distributorID = distributorID;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public String getDistributorWebsite() {
        return distributorWebsite;
    }

    public void setDistributorWebsite(String distributorWebsite) {
        this.distributorWebsite = distributorWebsite;
    }

    /**
     * Uses String.compareTo, so the order is case-sensitive and follows character codes: "Zeta"
     * sorts before "alpha". The argument must be a Distributor and both names must be non-null, or
     * the cast or the comparison throws.
     */
    @Override
    public int compareTo(Object o){
        return distributorName.compareTo(((Distributor)o).distributorName);
    }
}
