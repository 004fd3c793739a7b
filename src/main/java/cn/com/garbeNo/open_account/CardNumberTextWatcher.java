/*
 * Formats a bank-card EditText as the user types, holding the formatted text in the host's
 * emptyText and the cursor to restore in pendingState. beforeTextChanged saves the old length,
 * onTextChanged rebuilds emptyText via formatCardNumber, with deletions (count 0) on their own
 * path, and afterTextChanged writes the model back and places the cursor.
 */
package cn.com.garbeNo.open_account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CardNumberTextWatcher implements TextWatcher {
	final OpenAccountActivity host;
	/**
	 * Length of the field's text captured in beforeTextChanged, before the current edit.
	 */
	int lastLength;

	String lastText;
	String tempText;

	CardNumberTextWatcher(OpenAccountActivity host) {
		this.host = host;
		this.lastText = "";
		this.tempText = "";
		this.lastLength = 0;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The field is rewritten only when its pre-edit length differs from the model's length,
		// and setText re-enters this watcher; an edit that keeps the length, such as replacing one
		// digit, leaves the typed text on screen.
		if (this.lastLength != this.host.emptyText.length()) {
			this.host.bankCardEdit.setText(this.host.emptyText);
		}
		if (this.host.pendingState >= this.host.emptyText.length()) {
			this.host.bankCardEdit.setSelection(this.host.emptyText.length());
		} else {
			this.host.bankCardEdit.setSelection(this.host.pendingState);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.lastLength = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (this.host.bankCardEdit.getSelectionStart() == 0) {
			if (s.length() == 0) {
				this.host.pendingState = this.host.bankCardEdit
						.getSelectionStart();
			}
			if (count == 0) {
				this.host.pendingState = 0;
			}
		} else {
			this.host.pendingState = this.host.bankCardEdit
					.getSelectionStart();
		}
		if (count == 0) {
			this.host.flagEnabled = false;
			if (!TextUtils.isEmpty(this.host.emptyText)) {
				// A cursor at 0 after deleting from text longer than two characters means the
				// first character went, so it is dropped from the model.
				if ((this.host.pendingState == 0) && (this.lastLength > 2)) {
					this.host.emptyText = this.host.emptyText.substring(1,
							this.host.emptyText.length());
				}
				// Deleting a space also deletes the digit before it. Example: model "1234 5678",
				// the space is deleted and the cursor sits at 4; index 4 is a space, so index 3
				// goes, giving "123 5678", cursor 3, and digits "1235678" are reformatted.
				if (" "
						.equals(this.host.emptyText.subSequence(
								this.host.pendingState,
								this.host.pendingState + 1))) {
					this.host.emptyText = (this.host.emptyText.substring(0,
							this.host.pendingState - 1) + this.host.emptyText
							.substring(this.host.pendingState,
									this.host.emptyText.length()));
					OpenAccountActivity localOpenAccountActivity = this.host;
					localOpenAccountActivity.pendingState -= 1;

					this.host.emptyText = this.host.formatCardNumber(this.host.emptyText
							.replace(" ", "").trim());
				} else if ((this.host.pendingState == 0)
						&& (this.host.emptyText.length() == 1)) {
					this.host.emptyText = "";
					this.host.pendingState = 0;
				} else {
					// "A" marks the cursor so its position survives reformatting
					this.lastText = (s + "");
					this.lastText = new StringBuilder(this.lastText).insert(
							this.host.pendingState, "A").toString();
					this.lastText = this.lastText.replace(" ", "");
					this.lastText = this.lastText.trim();
					this.tempText = this.host
							.formatCardNumber(this.lastText);
					this.host.pendingState = this.tempText
							.split("A")[0].length();
					this.tempText = this.tempText.replace("A", "").replace(
							" ", "");
					this.tempText = this.tempText.trim();

					this.host.emptyText = this.host
							.formatCardNumber(this.tempText);
				}
			}
		} else {
			// "A" marks the cursor so its position survives reformatting
			this.lastText = (s + "");
			this.lastText = new StringBuilder(this.lastText).insert(
					this.host.pendingState, "A").toString();
			this.lastText = this.lastText.replace(" ", "");
			this.lastText = this.lastText.trim();
			this.tempText = this.host.formatCardNumber(this.lastText);
			// The cursor becomes the length of what precedes the marker: if the formatted text
			// were "1234 5A678", split gives "1234 5" and the cursor is 6.
			this.host.pendingState = this.tempText.split("A")[0]
					.length();
			this.tempText = this.tempText.replace("A", "").replace(" ", "");
			this.tempText = this.tempText.trim();

			this.host.emptyText = this.host.formatCardNumber(this.tempText);
		}
	}
}
