/*
 * Builds Alipay payment requests and posts them through sub-managers of the "alipay" BaseManager.
 * Deposit, purchase and verify each post JSON to a named sub-manager and map the reply to
 * OrderInfo or VerifyResult; donations go through DonateRepo instead. purchase chooses its
 * parameters from the item URI's type. verifyOrder splits a payment result string into the signed
 * content and its signature, posts both, and raises AlipayException when the reply is not valid.
 */
package com.talderex.book.reader.manager;

import android.net.Uri;

import com.talderex.book.reader.R;
import com.talderex.book.reader.alipay.AlipayException;
import com.talderex.book.reader.entity.OrderInfo;
import com.talderex.book.reader.entity.VerifyResult;
import com.talderex.book.reader.manager.exception.DataLoadException;
import com.talderex.book.reader.network.param.JsonRequestParam;
import com.talderex.book.reader.network.param.RequestParam;
import com.talderex.book.reader.repo.DonateRepo;
import com.talderex.book.reader.repo.PackagesPurchaseRepo;
import com.talderex.book.reader.repo.WishListRepo;
import com.talderex.book.reader.util.DebugSwitch;
import com.talderex.book.reader.util.ReaderUriUtils;
import com.talderex.book.reader.util.Res;

public class AlipayManager extends BaseManager<OrderInfo> {
    public AlipayManager() {
        super("alipay", OrderInfo.class);
    }

    public OrderInfo deposit(int amount) throws DataLoadException {
        // With the debug switch on, the amount is forced to 1 whatever the caller passed.
        final RequestParam params = RequestParam.json().append("amount", DebugSwitch.on("app_debug_money_saving_mode") ? 1 : amount);
        return getSubManager("deposit", OrderInfo.class).post(params);
    }

    public OrderInfo purchase(Uri item, boolean secretly, boolean autoCharge) throws DataLoadException {
        final JsonRequestParam params;
        // Type 100 buys the checked wish-list works, always private and with no is_auto_charge
        // sent; type 5 buys the package ids derived from the item; any other type appends the
        // single item.
        if (ReaderUriUtils.getType(item) == 100) {
            params = ((JsonRequestParam) RequestParam.json()
                    .append("works_ids", WishListRepo.INSTANCE.getCheckedWorksIdsWithSource()))
                    .append("is_private", true);
        } else if (ReaderUriUtils.getType(item) == 5) {
            params = ((JsonRequestParam) RequestParam.json()
                    .append("works_ids", PackagesPurchaseRepo.INSTANCE.getPackagesIdsToPurchaseWithSource(item)))
                    .append("is_private", secretly)
                    .append("is_auto_charge", autoCharge);
        } else {
            params = ((JsonRequestParam) RequestParam.json()
                .appendItemToPurchase(item))
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge);
        }
        return getSubManager("purchase", OrderInfo.class).post(params);
    }

    public OrderInfo onDonate(String worksId, int amount, boolean secretly) throws DataLoadException {
        return DonateRepo.INSTANCE.getAliPayDonateOrderInfo(worksId, amount, secretly);
    }

    public void verifyOrder(String orderResult) throws DataLoadException, AlipayException {
        // Everything before &sign_type= is the signed content. For a=1&sign_type="RSA"&sign="XYZ",
        // result is a=1 and sign is XYZ. If &sign_type= is absent, indexOf gives -1 and substring
        // throws.
        int signIndex = orderResult.indexOf("&sign_type=");
        final String result = orderResult.substring(0, signIndex);
        // Adding 7 skips the seven characters of &sign=" so the slice starts at the first
        // character of the signature.
        signIndex = orderResult.indexOf("&sign=\"") + 7;
        String item = orderResult.substring(signIndex);
        // strip the closing quote around the signature
        final String sign = item.substring(0, item.length() - 1);

        final JsonRequestParam params = ((JsonRequestParam) RequestParam.json().append("result", result)).append("sign", sign);
        final VerifyResult result1 = getSubManager("verify", VerifyResult.class).post(params);
        // A false isValid is turned into an AlipayException carrying the localized verify-failed
        // message.
        if (result1.isValid) {
            return;
        } else {
            throw new AlipayException(Res.getString(R.string.purchase_error_verify_failed));
        }
    }
}
