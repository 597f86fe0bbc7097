/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfGuid {

    private final List<String> guid = new ArrayList<String>();

    public List<String> getGuid() { return guid; }
}
