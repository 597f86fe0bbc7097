/*
 * Computes selling and payment fees from order amounts using fixed rates, flat charges and tiered
 * brackets; each static method stands alone and shares no state.
 */
package pnp.services.util;

public class FeeProcessor {
	
	public static float getPayPalFees(float orderTotal, float shipping, boolean international){
		float fees;
		
		if (international){
			fees = (((float) .029 * (orderTotal + shipping)) + (float) .3);
		}else{
			fees = ((.019F * (orderTotal + shipping)) + .3F);
		}
		
		return fees;
	}
	
	public static float getEbayFees(float itemTotal, float feeDiscountPercentage){
		
		float fees = itemTotal * .09F;
		
		// The discount is a fraction, so 0.2 turns a 9.00 fee on 100 into 7.20.
		fees = fees * (1 - feeDiscountPercentage);
		
		return fees;
	}
	
	public static float getIofferFees(float itemTotal){
		float fees;
		if (itemTotal < 5){
			fees = .5F;	
		}else if (itemTotal < 10){
			fees = .75F;
		}else if (itemTotal < 25){
			fees = 1.25F;
		}else if (itemTotal < 100){
			fees = .05F * itemTotal;
		}else if (itemTotal < 1500){
			// The fee at 100 is 5, plus 2.5% of the excess, so 200 gives 7.50.
			fees = 5 + (itemTotal - 100) * .025F;
		}else{
			fees = 40 + (itemTotal - 1500) * .015F;
		}		
		return fees;
	}
	
	public static float getWebsiteFees(float itemTotal){
		float fees = itemTotal * .005F;
		
		return fees;
	}

}
