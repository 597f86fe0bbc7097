/*
 * Maps full country names to two-letter codes through one lookup table. The constructor fills a
 * HashMap from 239 put calls whose keys are the names upper-cased, and getConversion looks a name
 * up in it exactly as given. Callers must therefore upper-case the name themselves and spell it as
 * listed here, or they get null. Each instance builds its own table, and nothing in this class
 * changes it after the constructor.
 */
package pnp.services.util;

import java.util.HashMap;

/**
 *
 * A service to find the 2 letter code of a country.
 */
public class CountryConverter {
    /**
     * Keys are upper-cased country names and values are the codes; the map is filled in the
     * constructor and only read by getConversion afterwards.
     */
    private HashMap<String, String> countryConversion;
    /**
     * Builds the whole table on every construction, so each new instance repeats all 239 put
     * calls.
     */
    public CountryConverter(){
        // Insertion order has no effect on lookups; order would matter only if a name were put
        // twice, since the later put replaces the earlier value.
        this.countryConversion = new HashMap<String, String>();
        // Each key is upper-cased with String.toUpperCase(), which uses the default locale, so
        // "Afghanistan" is stored as "AFGHANISTAN" and a lookup must be upper-cased the same way
        // to match.
        this.countryConversion.put("Afghanistan".toUpperCase(), "AF");
        this.countryConversion.put("Albania".toUpperCase(), "AL");
        this.countryConversion.put("Algeria".toUpperCase(), "DZ");
        // Multi-word names keep their single spaces: the key is "AMERICAN SAMOA", so
        // "AMERICANSAMOA" or a name with two spaces returns null.
        this.countryConversion.put("American Samoa".toUpperCase(), "AS");
        this.countryConversion.put("Andorra".toUpperCase(), "AD");
        this.countryConversion.put("Angola".toUpperCase(), "AO");
        this.countryConversion.put("Anguilla".toUpperCase(), "AI");
        this.countryConversion.put("Antarctica".toUpperCase(), "AQ");
        // Connecting words are upper-cased too, giving the key "ANTIGUA AND BARBUDA"; a name
        // written with "&" does not match.
        this.countryConversion.put("Antigua and Barbuda".toUpperCase(), "AG");
        this.countryConversion.put("Argentina".toUpperCase(), "AR");
        this.countryConversion.put("Armenia".toUpperCase(), "AM");
        this.countryConversion.put("Aruba".toUpperCase(), "AW");
        this.countryConversion.put("Australia".toUpperCase(), "AU");
        this.countryConversion.put("Austria".toUpperCase(), "AT");
        this.countryConversion.put("Azerbaijan".toUpperCase(), "AZ");
        // The key is "BAHAMAS" with no leading article, so "The Bahamas" upper-cased to "THE
        // BAHAMAS" finds nothing.
        this.countryConversion.put("Bahamas".toUpperCase(), "BS");
        this.countryConversion.put("Bahrain".toUpperCase(), "BH");
        this.countryConversion.put("Bangladesh".toUpperCase(), "BD");
        this.countryConversion.put("Barbados".toUpperCase(), "BB");
        this.countryConversion.put("Belarus".toUpperCase(), "BY");
        this.countryConversion.put("Belgium".toUpperCase(), "BE");
        this.countryConversion.put("Belize".toUpperCase(), "BZ");
        this.countryConversion.put("Benin".toUpperCase(), "BJ");
        this.countryConversion.put("Bermuda".toUpperCase(), "BM");
        this.countryConversion.put("Bhutan".toUpperCase(), "BT");
        this.countryConversion.put("Bolivia".toUpperCase(), "BO");
        // Stored as "BOSNIA AND HERZEGOVINA"; the lookup compares whole strings, so a partial name
        // such as "BOSNIA" returns null.
        this.countryConversion.put("Bosnia and Herzegovina".toUpperCase(), "BA");
        this.countryConversion.put("Botswana".toUpperCase(), "BW");
        this.countryConversion.put("Bouvet Island".toUpperCase(), "BV");
        this.countryConversion.put("Brazil".toUpperCase(), "BR");
        this.countryConversion.put("British Indian Ocean Territory".toUpperCase(), "IO");
        // Only this long form is a key: "BRUNEI DARUSSALAM" maps to "BN", while "BRUNEI" alone
        // returns null.
        this.countryConversion.put("Brunei Darussalam".toUpperCase(), "BN");
        this.countryConversion.put("Bulgaria".toUpperCase(), "BG");
        this.countryConversion.put("Burkina Faso".toUpperCase(), "BF");
        this.countryConversion.put("Burundi".toUpperCase(), "BI");
        this.countryConversion.put("Cambodia".toUpperCase(), "KH");
        this.countryConversion.put("Cameroon".toUpperCase(), "CM");
        this.countryConversion.put("Canada".toUpperCase(), "CA");
        this.countryConversion.put("Cape Verde".toUpperCase(), "CV");
        this.countryConversion.put("Cayman Islands".toUpperCase(), "KY");
        this.countryConversion.put("Central African Republic".toUpperCase(), "CF");
        this.countryConversion.put("Chad".toUpperCase(), "TD");
        this.countryConversion.put("Chile".toUpperCase(), "CL");
        this.countryConversion.put("China".toUpperCase(), "CN");
        this.countryConversion.put("Christmas Island".toUpperCase(), "CX");
        // Parentheses are part of the key, "COCOS (KEELING ISLANDS)", so a lookup must include
        // them exactly as written here.
        this.countryConversion.put("Cocos (Keeling Islands)".toUpperCase(), "CC");
        this.countryConversion.put("Colombia".toUpperCase(), "CO");
        this.countryConversion.put("Comoros".toUpperCase(), "KM");
        // "CONGO" and "ZAIRE" are separate keys, giving "CG" here and "ZR" further down.
        this.countryConversion.put("Congo".toUpperCase(), "CG");
        this.countryConversion.put("Cook Islands".toUpperCase(), "CK");
        this.countryConversion.put("Costa Rica".toUpperCase(), "CR");
        // The apostrophe and the bracketed part stay in the key, which upper-cases to "COTE
        // D'IVOIRE (IVORY COAST)"; an accented "Côte" upper-cases to "CÔTE" and misses.
        this.countryConversion.put("Cote D'Ivoire (Ivory Coast)".toUpperCase(), "CI");
        // Likewise "CROATIA (HRVATSKA)" is the only key, so plain "CROATIA" returns null.
        this.countryConversion.put("Croatia (Hrvatska)".toUpperCase(), "HR");
        this.countryConversion.put("Cuba".toUpperCase(), "CU");
        this.countryConversion.put("Cyprus".toUpperCase(), "CY");
        this.countryConversion.put("Czech Republic".toUpperCase(), "CZ");
        this.countryConversion.put("Denmark".toUpperCase(), "DK");
        this.countryConversion.put("Djibouti".toUpperCase(), "DJ");
        this.countryConversion.put("Dominica".toUpperCase(), "DM");
        // "DOMINICA" and "DOMINICAN REPUBLIC" are distinct keys, and because lookup is exact
        // rather than by prefix, each returns its own code, "DM" or "DO".
        this.countryConversion.put("Dominican Republic".toUpperCase(), "DO");
        // Stored as "EAST TIMOR" with the code "TP"; no other name for this entry is a key.
        this.countryConversion.put("East Timor".toUpperCase(), "TP");
        this.countryConversion.put("Ecuador".toUpperCase(), "EC");
        this.countryConversion.put("Egypt".toUpperCase(), "EG");
        this.countryConversion.put("El Salvador".toUpperCase(), "SV");
        this.countryConversion.put("Equatorial Guinea".toUpperCase(), "GQ");
        this.countryConversion.put("Eritrea".toUpperCase(), "ER");
        this.countryConversion.put("Estonia".toUpperCase(), "EE");
        this.countryConversion.put("Ethiopia".toUpperCase(), "ET");
        // Stored as "FALKLAND ISLANDS (MALVINAS)", bracketed part included.
        this.countryConversion.put("Falkland Islands (Malvinas)".toUpperCase(), "FK");
        this.countryConversion.put("Faroe Islands".toUpperCase(), "FO");
        this.countryConversion.put("Fiji".toUpperCase(), "FJ");
        this.countryConversion.put("Finland".toUpperCase(), "FI");
        // "FRANCE" maps to "FR", and the comma-separated "FRANCE, METROPOLITAN" on the next line
        // maps to "FX"; only an exact match picks one of them.
        this.countryConversion.put("France".toUpperCase(), "FR");
        this.countryConversion.put("France, Metropolitan".toUpperCase(), "FX");
        this.countryConversion.put("French Guiana".toUpperCase(), "GF");
        this.countryConversion.put("French Polynesia".toUpperCase(), "PF");
        this.countryConversion.put("French Southern Territories".toUpperCase(), "TF");
        this.countryConversion.put("Gabon".toUpperCase(), "GA");
        this.countryConversion.put("Gambia".toUpperCase(), "GM");
        this.countryConversion.put("Georgia".toUpperCase(), "GE");
        // Codes are stored, not derived from the name's letters: "GERMANY" returns "DE".
        this.countryConversion.put("Germany".toUpperCase(), "DE");
        this.countryConversion.put("Ghana".toUpperCase(), "GH");
        this.countryConversion.put("Gibraltar".toUpperCase(), "GI");
        this.countryConversion.put("Greece".toUpperCase(), "GR");
        this.countryConversion.put("Greenland".toUpperCase(), "GL");
        this.countryConversion.put("Grenada".toUpperCase(), "GD");
        this.countryConversion.put("Guadeloupe".toUpperCase(), "GP");
        this.countryConversion.put("Guam".toUpperCase(), "GU");
        this.countryConversion.put("Guatemala".toUpperCase(), "GT");
        // Four keys contain "GUINEA" ("GUINEA", "GUINEA-BISSAU", "EQUATORIAL GUINEA", "PAPUA NEW
        // GUINEA"); whole-string matching keeps them apart, and the hyphen in "GUINEA-BISSAU" must
        // be given exactly.
        this.countryConversion.put("Guinea".toUpperCase(), "GN");
        this.countryConversion.put("Guinea-Bissau".toUpperCase(), "GW");
        this.countryConversion.put("Guyana".toUpperCase(), "GY");
        this.countryConversion.put("Haiti".toUpperCase(), "HT");
        // toUpperCase turns the lower-case "c" of "McDonald" into "C", so the key reads "HEARD AND
        // MCDONALD ISLANDS".
        this.countryConversion.put("Heard and McDonald Islands".toUpperCase(), "HM");
        this.countryConversion.put("Honduras".toUpperCase(), "HN");
        this.countryConversion.put("Hong Kong".toUpperCase(), "HK");
        this.countryConversion.put("Hungary".toUpperCase(), "HU");
        this.countryConversion.put("Iceland".toUpperCase(), "IS");
        this.countryConversion.put("India".toUpperCase(), "IN");
        this.countryConversion.put("Indonesia".toUpperCase(), "ID");
        this.countryConversion.put("Iran".toUpperCase(), "IR");
        this.countryConversion.put("Iraq".toUpperCase(), "IQ");
        this.countryConversion.put("Ireland".toUpperCase(), "IE");
        this.countryConversion.put("Israel".toUpperCase(), "IL");
        this.countryConversion.put("Italy".toUpperCase(), "IT");
        this.countryConversion.put("Jamaica".toUpperCase(), "JM");
        this.countryConversion.put("Japan".toUpperCase(), "JP");
        this.countryConversion.put("Jordan".toUpperCase(), "JO");
        this.countryConversion.put("Kazakhstan".toUpperCase(), "KZ");
        this.countryConversion.put("Kenya".toUpperCase(), "KE");
        this.countryConversion.put("Kiribati".toUpperCase(), "KI");
        // The two Korea keys differ only in the bracketed word: "KOREA (NORTH)" gives "KP" and
        // "KOREA (SOUTH)" gives "KR", while "KOREA" alone returns null.
        this.countryConversion.put("Korea (North)".toUpperCase(), "KP");
        this.countryConversion.put("Korea (South)".toUpperCase(), "KR");
        this.countryConversion.put("Kuwait".toUpperCase(), "KW");
        this.countryConversion.put("Kyrgyzstan".toUpperCase(), "KG");
        // The key is the short form "LAOS"; any longer name for it returns null.
        this.countryConversion.put("Laos".toUpperCase(), "LA");
        this.countryConversion.put("Latvia".toUpperCase(), "LV");
        this.countryConversion.put("Lebanon".toUpperCase(), "LB");
        this.countryConversion.put("Lesotho".toUpperCase(), "LS");
        this.countryConversion.put("Liberia".toUpperCase(), "LR");
        this.countryConversion.put("Libya".toUpperCase(), "LY");
        this.countryConversion.put("Liechtenstein".toUpperCase(), "LI");
        this.countryConversion.put("Lithuania".toUpperCase(), "LT");
        this.countryConversion.put("Luxembourg".toUpperCase(), "LU");
        // Spelled with a final "U", so the key is "MACAU", and "MACAO" returns null.
        this.countryConversion.put("Macau".toUpperCase(), "MO");
        this.countryConversion.put("Macedonia".toUpperCase(), "MK");
        this.countryConversion.put("Madagascar".toUpperCase(), "MG");
        this.countryConversion.put("Malawi".toUpperCase(), "MW");
        this.countryConversion.put("Malaysia".toUpperCase(), "MY");
        this.countryConversion.put("Maldives".toUpperCase(), "MV");
        this.countryConversion.put("Mali".toUpperCase(), "ML");
        this.countryConversion.put("Malta".toUpperCase(), "MT");
        this.countryConversion.put("Marshall Islands".toUpperCase(), "MH");
        this.countryConversion.put("Martinique".toUpperCase(), "MQ");
        this.countryConversion.put("Mauritania".toUpperCase(), "MR");
        this.countryConversion.put("Mauritius".toUpperCase(), "MU");
        this.countryConversion.put("Mayotte".toUpperCase(), "YT");
        this.countryConversion.put("Mexico".toUpperCase(), "MX");
        // Only the short form "MICRONESIA" is a key.
        this.countryConversion.put("Micronesia".toUpperCase(), "FM");
        this.countryConversion.put("Moldova".toUpperCase(), "MD");
        this.countryConversion.put("Monaco".toUpperCase(), "MC");
        this.countryConversion.put("Mongolia".toUpperCase(), "MN");
        this.countryConversion.put("Montserrat".toUpperCase(), "MS");
        this.countryConversion.put("Morocco".toUpperCase(), "MA");
        this.countryConversion.put("Mozambique".toUpperCase(), "MZ");
        this.countryConversion.put("Myanmar".toUpperCase(), "MM");
        this.countryConversion.put("Namibia".toUpperCase(), "NA");
        this.countryConversion.put("Nauru".toUpperCase(), "NR");
        this.countryConversion.put("Nepal".toUpperCase(), "NP");
        this.countryConversion.put("Netherlands".toUpperCase(), "NL");
        // "NETHERLANDS ANTILLES" is its own key with the code "AN"; a lookup of "NETHERLANDS"
        // finds the earlier entry and returns "NL".
        this.countryConversion.put("Netherlands Antilles".toUpperCase(), "AN");
        this.countryConversion.put("New Caledonia".toUpperCase(), "NC");
        this.countryConversion.put("New Zealand".toUpperCase(), "NZ");
        this.countryConversion.put("Nicaragua".toUpperCase(), "NI");
        // "NIGER" and "NIGERIA" are separate keys; looking up "NIGER" returns "NE" and never the
        // "NG" of the longer name.
        this.countryConversion.put("Niger".toUpperCase(), "NE");
        this.countryConversion.put("Nigeria".toUpperCase(), "NG");
        this.countryConversion.put("Niue".toUpperCase(), "NU");
        this.countryConversion.put("Norfolk Island".toUpperCase(), "NF");
        this.countryConversion.put("Northern Mariana Islands".toUpperCase(), "MP");
        this.countryConversion.put("Norway".toUpperCase(), "NO");
        this.countryConversion.put("Oman".toUpperCase(), "OM");
        this.countryConversion.put("Pakistan".toUpperCase(), "PK");
        this.countryConversion.put("Palau".toUpperCase(), "PW");
        this.countryConversion.put("Panama".toUpperCase(), "PA");
        this.countryConversion.put("Papua New Guinea".toUpperCase(), "PG");
        this.countryConversion.put("Paraguay".toUpperCase(), "PY");
        this.countryConversion.put("Peru".toUpperCase(), "PE");
        this.countryConversion.put("Philippines".toUpperCase(), "PH");
        // The key is "PITCAIRN" alone, so "PITCAIRN ISLANDS" returns null.
        this.countryConversion.put("Pitcairn".toUpperCase(), "PN");
        this.countryConversion.put("Poland".toUpperCase(), "PL");
        this.countryConversion.put("Portugal".toUpperCase(), "PT");
        this.countryConversion.put("Puerto Rico".toUpperCase(), "PR");
        this.countryConversion.put("Qatar".toUpperCase(), "QA");
        this.countryConversion.put("Reunion".toUpperCase(), "RE");
        this.countryConversion.put("Romania".toUpperCase(), "RO");
        // The key is the long form "RUSSIAN FEDERATION", so "RUSSIA" returns null.
        this.countryConversion.put("Russian Federation".toUpperCase(), "RU");
        this.countryConversion.put("Rwanda".toUpperCase(), "RW");
        this.countryConversion.put("Saint Kitts and Nevis".toUpperCase(), "KN");
        this.countryConversion.put("Saint Lucia".toUpperCase(), "LC");
        // Mixed case in a literal, such as "The" here, does not matter because every literal is
        // upper-cased before it is stored; the key is "SAINT VINCENT AND THE GRENADINES".
        this.countryConversion.put("Saint Vincent and The Grenadines".toUpperCase(), "VC");
        this.countryConversion.put("Samoa".toUpperCase(), "WS");
        this.countryConversion.put("San Marino".toUpperCase(), "SM");
        this.countryConversion.put("Sao Tome and Principe".toUpperCase(), "ST");
        this.countryConversion.put("Saudi Arabia".toUpperCase(), "SA");
        this.countryConversion.put("Senegal".toUpperCase(), "SN");
        this.countryConversion.put("Seychelles".toUpperCase(), "SC");
        this.countryConversion.put("Sierra Leone".toUpperCase(), "SL");
        this.countryConversion.put("Singapore".toUpperCase(), "SG");
        // The key is "SLOVAK REPUBLIC", so "SLOVAKIA" returns null.
        this.countryConversion.put("Slovak Republic".toUpperCase(), "SK");
        this.countryConversion.put("Slovenia".toUpperCase(), "SI");
        this.countryConversion.put("Solomon Islands".toUpperCase(), "SB");
        this.countryConversion.put("Somalia".toUpperCase(), "SO");
        this.countryConversion.put("South Africa".toUpperCase(), "ZA");
        // Abbreviations keep their periods: the key is "S. GEORGIA AND S. SANDWICH ISLS.", and the
        // unabbreviated name returns null.
        this.countryConversion.put("S. Georgia and S. Sandwich Isls.".toUpperCase(), "GS");
        this.countryConversion.put("Spain".toUpperCase(), "ES");
        this.countryConversion.put("Sri Lanka".toUpperCase(), "LK");
        // Some entries use "St." and others spell out "Saint", such as "ST. HELENA" versus "SAINT
        // LUCIA"; a lookup must use the form stored for that entry.
        this.countryConversion.put("St. Helena".toUpperCase(), "SH");
        this.countryConversion.put("St. Pierre and Miquelon".toUpperCase(), "PM");
        this.countryConversion.put("Sudan".toUpperCase(), "SD");
        this.countryConversion.put("Suriname".toUpperCase(), "SR");
        this.countryConversion.put("Svalbard and Jan Mayen Islands".toUpperCase(), "SJ");
        this.countryConversion.put("Swaziland".toUpperCase(), "SZ");
        this.countryConversion.put("Sweden".toUpperCase(), "SE");
        this.countryConversion.put("Switzerland".toUpperCase(), "CH");
        this.countryConversion.put("Syria".toUpperCase(), "SY");
        this.countryConversion.put("Taiwan".toUpperCase(), "TW");
        this.countryConversion.put("Tajikistan".toUpperCase(), "TJ");
        this.countryConversion.put("Tanzania".toUpperCase(), "TZ");
        this.countryConversion.put("Thailand".toUpperCase(), "TH");
        this.countryConversion.put("Togo".toUpperCase(), "TG");
        this.countryConversion.put("Tokelau".toUpperCase(), "TK");
        this.countryConversion.put("Tonga".toUpperCase(), "TO");
        this.countryConversion.put("Trinidad and Tobago".toUpperCase(), "TT");
        this.countryConversion.put("Tunisia".toUpperCase(), "TN");
        this.countryConversion.put("Turkey".toUpperCase(), "TR");
        this.countryConversion.put("Turkmenistan".toUpperCase(), "TM");
        this.countryConversion.put("Turks and Caicos Islands".toUpperCase(), "TC");
        this.countryConversion.put("Tuvalu".toUpperCase(), "TV");
        this.countryConversion.put("Uganda".toUpperCase(), "UG");
        this.countryConversion.put("Ukraine".toUpperCase(), "UA");
        this.countryConversion.put("United Arab Emirates".toUpperCase(), "AE");
        this.countryConversion.put("United Kingdom".toUpperCase(), "UK");
        // "UNITED STATES" gives "US"; abbreviations such as "USA" are not keys and return null.
        this.countryConversion.put("United States".toUpperCase(), "US");
        // Here the abbreviation is part of the key itself: "US MINOR OUTLYING ISLANDS".
        this.countryConversion.put("US Minor Outlying Islands".toUpperCase(), "UM");
        this.countryConversion.put("Uruguay".toUpperCase(), "UY");
        this.countryConversion.put("Uzbekistan".toUpperCase(), "UZ");
        this.countryConversion.put("Vanuatu".toUpperCase(), "VU");
        // Stored as "VATICAN CITY STATE (HOLY SEE)"; neither "VATICAN" nor "HOLY SEE" alone
        // matches.
        this.countryConversion.put("Vatican City State (Holy See)".toUpperCase(), "VA");
        this.countryConversion.put("Venezuela".toUpperCase(), "VE");
        // Written as two words, "VIET NAM", so the one-word "VIETNAM" returns null.
        this.countryConversion.put("Viet Nam".toUpperCase(), "VN");
        // The Virgin Islands keys are told apart only by the bracketed part: "(BRITISH)" gives
        // "VG" and "(US)" gives "VI".
        this.countryConversion.put("Virgin Islands (British)".toUpperCase(), "VG");
        this.countryConversion.put("Virgin Islands (US)".toUpperCase(), "VI");
        this.countryConversion.put("Wallis and Futuna Islands".toUpperCase(), "WF");
        this.countryConversion.put("Western Sahara".toUpperCase(), "EH");
        this.countryConversion.put("Yemen".toUpperCase(), "YE");
        this.countryConversion.put("Yugoslavia".toUpperCase(), "YU");
        this.countryConversion.put("Zaire".toUpperCase(), "ZR");
        this.countryConversion.put("Zambia".toUpperCase(), "ZM");
        // This is the last of the 239 put calls; the map is complete once the constructor returns.
        this.countryConversion.put("Zimbabwe".toUpperCase(), "ZW");
    }
    /**
     * Returns the code on an exact, case-sensitive key match and null for any unknown name; the
     * argument is not upper-cased, so "Germany" returns null while "GERMANY" returns "DE".
     */
    public String getConversion(String Country){
        // HashMap.get accepts null, and since no null key is stored, it returns null for a null
        // name rather than throwing.
        return this.countryConversion.get(Country);
    }
}
