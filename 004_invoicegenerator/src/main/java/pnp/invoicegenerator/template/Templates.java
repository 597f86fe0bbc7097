/*
 * Builds, once at class load, a shared set of DynamicReports styles in which later styles derive
 * from earlier ones. It also builds a report template that applies the column, column title and
 * subtotal styles with a US locale, a currency data type and a page-number footer. Callers use the
 * static fields directly and get headings and labelled amounts from the two factory methods. The
 * labelled-amount formatter prints through the same currencyType instance held here, so labelled
 * totals and the currency type share one pattern.
 */
package pnp.invoicegenerator.template;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;

import java.awt.Color;
import java.util.Locale;

import net.sf.dynamicreports.report.base.expression.AbstractValueFormatter;
import net.sf.dynamicreports.report.builder.ReportTemplateBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.datatype.BigDecimalType;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.constant.HorizontalTextAlignment;
import net.sf.dynamicreports.report.constant.VerticalTextAlignment;
import net.sf.dynamicreports.report.definition.ReportParameters;

/**
 * The styles, template and parts that every invoice shares: dollar amounts, bold headings, a
 * bordered column grid and a page footer.
 */
public class Templates {

    public static final StyleBuilder rootStyle;
    public static final StyleBuilder boldStyle;
    public static final StyleBuilder bold12CenteredStyle;
    public static final StyleBuilder bold18CenteredStyle;
    public static final StyleBuilder columnStyle;
    public static final StyleBuilder columnTitleStyle;
    public static final ReportTemplateBuilder reportTemplate;
    public static final CurrencyType currencyType;
    public static final ComponentBuilder<?, ?> footerComponent;

    static {
        // Order in this block matters: each stl.style(parent) call takes a style built on an
        // earlier line as its base, so rootStyle's padding of 2 reaches every style below, and a
        // parent must be assigned before any child.
        rootStyle = stl.style().setPadding(2);
        boldStyle = stl.style(rootStyle).bold();
        bold12CenteredStyle = stl.style(boldStyle).setFontSize(12)
                .setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
        bold18CenteredStyle = stl.style(boldStyle).setFontSize(18)
                .setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
        columnStyle = stl.style(rootStyle).setVerticalTextAlignment(VerticalTextAlignment.MIDDLE);
        // Column titles inherit the middle vertical alignment from columnStyle and add a one-point
        // border, grey fill, centring and bold on top.
        columnTitleStyle = stl.style(columnStyle).setBorder(stl.pen1Point())
                .setHorizontalTextAlignment(HorizontalTextAlignment.CENTER).setBackgroundColor(Color.LIGHT_GRAY).bold();

        reportTemplate = template()
                .setLocale(Locale.US)
                .setColumnStyle(columnStyle)
                .setColumnTitleStyle(columnTitleStyle)
                .setSubtotalStyle(boldStyle);

        currencyType = new CurrencyType();

        // Page X of Y numbering, bold and centred under a one-point rule; the style is a fresh
        // child of boldStyle, so setting its alignment and border does not change boldStyle
        // itself.
        footerComponent = cmp.pageXofY().setStyle(stl.style(boldStyle)
                .setHorizontalTextAlignment(HorizontalTextAlignment.CENTER).setTopBorder(stl.pen1Point()));
    }

    /**
     * The invoice heading: the label in large bold type over a rule.
     */
    public static ComponentBuilder<?, ?> createTitleComponent(String label) {
        return cmp.verticalList(
                cmp.text(label).setStyle(bold18CenteredStyle),
                cmp.line(),
                cmp.verticalGap(10));
    }

    /**
     * Prints a number as the label followed by the amount, e.g. "Shipping Cost: $ 5.50".
     */
    public static CurrencyValueFormatter createCurrencyValueFormatter(String label) {
        return new CurrencyValueFormatter(label);
    }

    /**
     * Dollar amounts with two decimals, e.g. "$ 1,234.50".
     */
    public static class CurrencyType extends BigDecimalType {

        private static final long serialVersionUID = 1L;

        @Override
        public String getPattern() {
            return "$ #,##0.00";
        }
    }

    private static class CurrencyValueFormatter extends AbstractValueFormatter<String, Number> {

        private static final long serialVersionUID = 1L;

        private final String label;

        public CurrencyValueFormatter(String label) {
            this.label = label;
        }

        @Override
        public String format(Number value, ReportParameters reportParameters) {
            // The report's own locale is passed to the currency type; with the label "Total:" and
            // the value 11.5, the pattern gives "Total: $ 11.50".
            return label + " " + currencyType.valueToString(value, reportParameters.getLocale());
        }
    }
}
