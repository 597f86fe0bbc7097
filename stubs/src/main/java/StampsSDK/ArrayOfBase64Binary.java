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
public class ArrayOfBase64Binary {

    private final List<byte[]> base64Binary = new ArrayList<byte[]>();

    public List<byte[]> getBase64Binary() { return base64Binary; }
}
