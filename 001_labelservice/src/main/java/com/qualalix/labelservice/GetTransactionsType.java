package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * GetTransactionsType simple type: which transactions a TransactionsRequest asks for.
 */
@XmlType(name = "GetTransactionsType")
@XmlEnum
public enum GetTransactionsType {

    ALL,
    POSTAGE,
    RECREDIT,
    REFUND;

}
