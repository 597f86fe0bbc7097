package pnp.resthandler.datatypes;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A user registration sent to the subscription server (UserRegistrationConverter).
 */
@XmlRootElement
public class UserRegistration implements Serializable {

    private static final long serialVersionUID = 1L;
}
