/*
 * Click handler shared by the entries of a country pop-up. The type fixed at construction decides
 * which region name goes to CountrySelector.selectCountry, and the pop-up is then dismissed.
 */
package ui;

import settings.CountrySelector;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {

    public final int type;
    public final CountrySelector owner;
    public final CountryPopupWindow window;

    /**
     * i2 becomes type; owner and window are kept so every click acts on the same selector and
     * pop-up.
     */
    public CountryClickListener(CountrySelector owner, CountryPopupWindow window, int i2) {
        this.type = i2;
        this.owner = owner;
        this.window = window;

    }

    @Override
    public final void onClick(View view) {
        // 0 selects UK, 1 US, 2 India, 3 Africa and 4 Australia; any other value, negatives
        // included, selects Europe. For example, type 7 selects Europe.
        switch (type){
            case 0: {
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("UK");
                // In every branch the selector is updated before the window closes.
                popupWindow.dismiss();
                break;
            }
            case 1:{
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("US");
                popupWindow.dismiss();
                break;
            }
            case 2: {
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("India");
                popupWindow.dismiss();
                break;
            }
            case 3: {
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("Africa");
                popupWindow.dismiss();
                break;
            }
            case 4: {
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("Australia");
                popupWindow.dismiss();
                break;
            }
            default: {
                CountrySelector selector = owner;
                CountryPopupWindow popupWindow = window;
                selector.selectCountry("Europe");
                popupWindow.dismiss();
                break;
            }
        }

    }
}
