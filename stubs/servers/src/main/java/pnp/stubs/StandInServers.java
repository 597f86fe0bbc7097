/*
 * Starts the stand-in servers of stubs/servers on loopback ports, each with the data file the
 * user gives it, and keeps them running until the process is stopped.
 * Usage: StandInServers [ebay|website|label|paypal|stamps PORT FILE] ...
 */
package pnp.stubs;

import java.io.File;

public class StandInServers {

    public static void main(String[] args) throws Exception {
        if (args.length == 0 || args.length % 3 != 0) {
            System.err.println("usage: StandInServers [ebay|website|label|paypal|stamps PORT FILE] ...");
            System.exit(2);
        }
        for (int i = 0; i < args.length; i += 3) {
            int port = Integer.parseInt(args[i + 1]);
            File file = new File(args[i + 2]);
            switch (args[i]) {
                case "ebay":
                    EbayServer ebay = new EbayServer(port, file);
                    System.out.println("eBay stand-in on http://127.0.0.1:" + ebay.getPort() + " (Trading /wsapi, Finding /finding, sign-in /signin)");
                    break;
                case "website":
                    WebsiteServer website = new WebsiteServer(port, file);
                    System.out.println("Seller website stand-in on http://127.0.0.1:" + website.getPort() + "/");
                    break;
                case "label":
                    LabelServer label = new LabelServer(port, file);
                    System.out.println("Label server stand-in on " + label.getAddress() + " (WSDL: ?wsdl)");
                    break;
                case "paypal":
                    PaypalServer paypal = new PaypalServer(port, file);
                    System.out.println("PayPal stand-in on http://127.0.0.1:" + paypal.getPort() + "/ (Permissions /Permissions/, API /2.0/, grant page /grant?request_token=)");
                    break;
                case "stamps":
                    StampsServer stamps = new StampsServer(port, file);
                    System.out.println("Stamps stand-in on " + stamps.getAddress() + " (WSDL: ?wsdl)");
                    break;
                default:
                    throw new IllegalArgumentException("unknown stand-in " + args[i]);
            }
        }
    }
}
