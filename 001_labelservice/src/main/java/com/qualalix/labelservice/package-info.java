/**
 * Puts this package's JAXB elements in the given namespace; QUALIFIED makes nested elements carry
 * it too, not just root elements.
 */
@XmlSchema(namespace = "www.qualalix.com/LabelService", elementFormDefault = XmlNsForm.QUALIFIED)
package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
