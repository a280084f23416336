/*
 * Wraps the Amazon In-App Purchasing service for a subscription sign-up and relays its
 * asynchronous results to one MemberRegistrationListener. setupIAPOnCreate must run first. It
 * stores the listener, registers this object with PurchasingService and requests user data, and
 * the user ID from that data is later sent to the server with each purchase. getProductData,
 * purchase and checkPurchased each start a request whose answer arrives in the matching
 * on…Response callback. A successful purchase goes through notifySubscription, which reports the
 * receipt to the server and only then marks it fulfilled with Amazon.
 */
package com.brinoren.sfs.tenant.module.inappbilling.amazon;

import android.content.Context;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 課金を担うクラス
 */
public class MemberRegistrationPurchase implements PurchasingListener {

	//========================================================================================
	// field
	//========================================================================================
	
	// リクエストの取得データ
	private Set<String> getProductDataIds;

	// 課金中の現在のユーザーID
	private String currentUserId;

	//課金リストのレシート
	private Receipt restoreReceipt = null;
	
	//========================================================================================
	// listener
	//========================================================================================

	public interface MemberRegistrationListener {

		/**
		 * called before the subscription is notified to the server.
		 */
		void onPurchaseStart();

		/**
		 * called after the subscription was notified and fulfilled.
		 */
		void onPurchaseCompleted();

		/**
		 * called when the purchase failed.
		 * 
		 * @param e an error exception.
		 */
		void onPurchaseErrorException(Exception e);

		/**
		 * called when the server is under maintenance.
		 * 
		 * @param message the notice message.
		 */
		void onPurchaseErrorMaintenance(String message);
		
		//商品情報取得完了時
		void onProductDataResponse(List<Product> productlist); 
		
		//Amazonエラー
		void onProductNotSupported();

		//所持判定
		void onCheckPurchasedResponse(Receipt receipt);
	}

	/**
	 * Set by setupIAPOnCreate. Every listener call is guarded by a null check, so without a
	 * listener the results are only logged.
	 */
	private MemberRegistrationListener memberRegistrationListener;

	/**
	 * {@inheritDoc}
	 */
	public void onUserDataResponse(final UserDataResponse response) {

		Timber.d("MemberRegistrationPurchase onUserDataResponse");
		
		if (response == null) {
			Timber.e("MemberRegistrationPurchase onUserDataResponse is null");
			return;
		}		
		
		final UserDataResponse.RequestStatus status = response.getRequestStatus();

		// On SUCCESSFUL the user ID is kept for notifySubscription. On FAILED or NOT_SUPPORTED the
		// field keeps its earlier value, which is null if no earlier request succeeded, and the
		// server request then receives that value.
		switch (status) {
		case SUCCESSFUL:
			
			this.currentUserId = response.getUserData().getUserId();

			Timber.d("MemberRegistrationPurchase onUserDataResponse currentUserId : %s", this.currentUserId);
			
			break;
		case FAILED:
		case NOT_SUPPORTED:
			Timber.e("MemberRegistrationPurchase onUserDataResponse "+ status);

			//continue application without getting userId

			break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void onProductDataResponse(final ProductDataResponse response) {
		
		Timber.d("MemberRegistrationPurchase productDataResponse");
		
		// A null response, FAILED and NOT_SUPPORTED all reach the listener as a null list, so the
		// caller cannot tell them apart. Only SUCCESSFUL yields a list, which may be empty.
		if (response == null) {
			Timber.e("MemberRegistrationPurchase productDataResponse is null");

			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductDataResponse(null);
			}
			return;
		}
		
		final ProductDataResponse.RequestStatus status = response.getRequestStatus();
		
		switch (status) {
		case SUCCESSFUL:
		{
			// リクエストした商品IDに一致する商品のみを抽出する
			List<Product> addProductList = new ArrayList<Product>();
			// Keeps only products whose SKU is in the set given to getProductData, so that method
			// must have run before this response arrives. Since the IDs form a Set, each product
			// is added at most once. For example, requesting {a, b} when Amazon returns a and c
			// yields [a].
			for (Product product : response.getProductData().values()) {
				
				for (String productId : getProductDataIds) {
					
					if (productId.equals(product.getSku())) {

						addProductList.add(product);
						
						Timber.d("MemberRegistrationPurchase addProductList %s Price: %s", product.getTitle(), product.getPrice());
					}
				}
			}

			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductDataResponse(addProductList);
			}
			
			break;
		}
		case FAILED:
			Timber.e("MemberRegistrationPurchase productDataResponse FAILED");
			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductDataResponse(null);
			}
			break;
		case NOT_SUPPORTED:
			Timber.e("MemberRegistrationPurchase productDataResponse NOT_SUPPORTED");
			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductDataResponse(null);
			}
			break;
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public void onPurchaseResponse(final PurchaseResponse response) {

		Timber.d("MemberRegistrationPurchase onPurchaseResponse");
		
		if (response == null) {
			Timber.e("MemberRegistrationPurchase onPurchaseResponse is null");
			return;
		}
		
		final PurchaseResponse.RequestStatus status = response.getRequestStatus();
		
		switch (status) {
		case SUCCESSFUL:
		{
			// Only a successful purchase reaches the server, and the receipt is reported there
			// before Amazon is told it is fulfilled.
			this.notifySubscription(response.getReceipt());
			
			break;
		}
		case FAILED:
			Timber.e("MemberRegistrationPurchase onPurchaseResponse FAILED");
			if (memberRegistrationListener != null) {
				// FAILED and INVALID_SKU both wrap a response bean with a fresh header in an
				// ErrorResponseException. They differ only in whether the text goes into the
				// exception message or into the header message.
				BaseResponseBean responseBean = new BaseResponseBean();
				responseBean.setHead(new BaseResponseBean.HeadAttr());
				responseBean.getHead().setMessage("");
				Exception e = new ErrorResponseException("購入に失敗しました", responseBean);
				memberRegistrationListener.onPurchaseErrorException(e);
			}
			break;
		case INVALID_SKU:
			Timber.e("MemberRegistrationPurchase onPurchaseResponse INVALID_SKU");
			if (memberRegistrationListener != null) {
				BaseResponseBean responseBean = new BaseResponseBean();
				responseBean.setHead(new BaseResponseBean.HeadAttr());
				responseBean.getHead().setMessage("購入に失敗しました");
				Exception e = new ErrorResponseException("", responseBean);
				memberRegistrationListener.onPurchaseErrorException(e);
			}
			break;
		// NOT_SUPPORTED goes to onProductNotSupported rather than to an error. ALREADY_PURCHASED
		// reaches the listener not at all, so the caller sees neither completion nor failure for
		// it.
		case NOT_SUPPORTED:
			Timber.e("MemberRegistrationPurchase onPurchaseResponse NOT_SUPPORTED");
			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductNotSupported();
			}
			break;
		case ALREADY_PURCHASED:
			Timber.d("MemberRegistrationPurchase onPurchaseResponse ALREADY_PURCHASED");

			break;
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
		
		Timber.d("MemberRegistrationPurchase onPurchaseUpdatesResponse");
		
		if (response == null) {
			Timber.e("MemberRegistrationPurchase onPurchaseUpdatesResponse is null");
			return;
		}
		
		switch (response.getRequestStatus()) {
		case SUCCESSFUL:

			Receipt checkUserReceipt = null;

			// Within one page, canceled receipts are skipped and other product types are ignored.
			// Among the remaining subscription receipts, the one with the latest purchase date is
			// kept.
			for(Receipt purchasedReceipt : response.getReceipts()){

				if (purchasedReceipt.isCanceled()) {

					Timber.d("MemberRegistrationPurchase onPurchaseUpdatesResponse isCanceled");

					// キャンセルされたレシートを無視
					continue;
				}

				final ProductType productType = purchasedReceipt.getProductType();

				if (ProductType.SUBSCRIPTION == productType){

					// 購入日が最も新しいレシートを採用
					if(checkUserReceipt == null) {
						checkUserReceipt = purchasedReceipt;
					}
					else if (purchasedReceipt.getPurchaseDate().after(checkUserReceipt.getPurchaseDate())) {
						checkUserReceipt = purchasedReceipt;
					}
				}
			}

			if (checkUserReceipt != null){

				Timber.d("MemberRegistrationPurchase restoreReceipt %s", checkUserReceipt.toString());

				// restoreReceipt carries the chosen receipt across pages. checkPurchased resets it
				// to null so that each check starts a fresh search.
				if (this.restoreReceipt == null){
					this.restoreReceipt = checkUserReceipt;
				}
				else if (this.restoreReceipt.getPurchaseDate().after(checkUserReceipt.getPurchaseDate())) {
					this.restoreReceipt = checkUserReceipt;
				}
			}
			else{

				Timber.d("MemberRegistrationPurchase restoreReceipt is null");
			}



			//次ページがあれば、次ページも取得する


			if (this.restoreReceipt == null && response.hasMore()){
				// While no receipt has been found and Amazon has more pages, the next page is
				// requested and its response re-enters this method, so the listener is called
				// once, for the last page read. After checkPurchased has reset restoreReceipt,
				// paging stops as soon as it is set. The receipt passed on is then the one found
				// on that page, or null when no page held a non-canceled subscription.
				PurchasingService.getPurchaseUpdates(false);

				return;
			}

			if (memberRegistrationListener != null) {
				memberRegistrationListener.onCheckPurchasedResponse(checkUserReceipt);
			}
			break;

		case FAILED:
			
			Timber.e("MemberRegistrationPurchase onPurchaseUpdatesResponse FAILED");
			
			// FAILED reports null, exactly as when no subscription is found, while NOT_SUPPORTED
			// goes to onProductNotSupported.
			if (memberRegistrationListener != null) {
				memberRegistrationListener.onCheckPurchasedResponse(null);
			}
			
			break;
		case NOT_SUPPORTED:
			Timber.e("MemberRegistrationPurchase onPurchaseUpdatesResponse NOT_SUPPORTED");

			
			if (memberRegistrationListener != null) {
				memberRegistrationListener.onProductNotSupported();
			}
			break;
		}
	}

	/**
	 * Setup at onCreate.
	 * 
	 * @param context the <code>Context</code>
	 * @param memberRegistrationListener the observer
	 */
	public void setupIAPOnCreate(final Context context, final MemberRegistrationListener memberRegistrationListener) {
		
		Timber.d("setupIAPOnCreate");

		this.memberRegistrationListener = memberRegistrationListener;
		
		// Registration must come before any other PurchasingService call so that responses are
		// delivered to this object. getUserData fills currentUserId, which notifySubscription
		// sends to the server.
		PurchasingService.registerListener(context, this);
		
		PurchasingService.getUserData();
	}
	
	/**
	 * 商品情報取得
	 * （内部的にonProductDataResponseが呼び出される）
	 */
	public void getProductData(Set<String> getProductDataIds){
		Timber.d("getProductData");

		// Stored for the filter in onProductDataResponse. A later call replaces the set, so a
		// response to an earlier request is filtered by the newer set.
		this.getProductDataIds = getProductDataIds;

		PurchasingService.getProductData(getProductDataIds);
	}
	
	/**
	 * 購入
	 */
	public void purchase(String sku){

		Timber.d("purchase %s", sku);
		
		// The result arrives in onPurchaseResponse.
		PurchasingService.purchase(sku);
	}

	/**
	 * 購入の確認
	 */
	public void checkPurchased(final Context context){

		Timber.d("checkPurchased");

		this.restoreReceipt = null;

		try {
			// false asks only for receipts since the last sync rather than all receipts from the
			// beginning.
			PurchasingService.getPurchaseUpdates(false);
		} catch (Exception e){

			Timber.e(e, "checkPurchased Exception");

			//再度取得する
			this.setupIAPOnCreate(context, memberRegistrationListener);

			PurchasingService.getPurchaseUpdates(false);
		}

	}

	public void notifySubscription(final Receipt receipt){

		Timber.d("MemberRegistrationPurchase notifySubscription");
		
		if (memberRegistrationListener != null) {
			// onPurchaseStart fires before the server request. currentUserId may still be null if
			// the user data has not arrived or its request failed.
			memberRegistrationListener.onPurchaseStart();
		}

		RequestHelper.transactNotifySubscription(
				receipt.getSku(),
				this.currentUserId,
				receipt.getReceiptId(),
                new NotifySubscriptionTaskListener() {
			
			@Override
			public void notifySubscriptionOnResponse(NotifySubscriptionResponseBean responseBean) {

				Timber.d("MemberRegistrationPurchase notifySubscriptionOnResponse");
				
				// Fulfillment is reported to Amazon only after the server accepts the
				// notification. On exception or maintenance it is not sent.
				PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
				
				if (memberRegistrationListener != null) {
					memberRegistrationListener.onPurchaseCompleted();
				}
			}
			
			@Override
			public void notifySubscriptionOnException(Exception e) {

				Timber.e(e, "MemberRegistrationPurchase notifySubscriptionOnException");
				
				if (memberRegistrationListener != null) {
					memberRegistrationListener.onPurchaseErrorException(e);
				}
			}

			@Override
			public void notifySubscriptionOnMentenance(BaseResponseBean responseBean) {

				Timber.e("MemberRegistrationPurchase notifySubscriptionOnMaintenance");

				if (memberRegistrationListener != null) {
					// The maintenance text is taken from the header message of the server
					// response.
					memberRegistrationListener.onPurchaseErrorMaintenance(responseBean.getHead().getMessage());
				}
			}
		});
	}

}
