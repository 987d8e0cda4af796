/*
 * Loads a TemplateOptions object from the launching intent, shows its values in the options
 * screen's views, and copies every checkbox, seek bar, spinner and colour change back into that
 * same object. confirmUpdateOptions validates the language and transition, asks for confirmation,
 * then updateTemplateOptions settles the threshold and background fields, serialises the object
 * with Gson and sends it through ShowTellRequest. The constructor must run initialise, which fills
 * the views before initialiseListeners attaches handlers, so the initial values do not pass
 * through the seek bar or checkbox handlers.
 */
package com.elvobex.showandtell.wrapper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.TemplateOptionsActivity;
import com.elvobex.showandtell.databinding.TemplateOptionsActivityBinding;
import com.elvobex.showandtell.models.LanguageResponse;
import com.elvobex.showandtell.models.TemplateOptions;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.spinner.HintSpinnerAdapter;

public class TemplateOptionsWrapper {

	private TemplateOptionsActivity context;
	/**
	 * The single options object shared by all listeners and by updateTemplateOptions; edits
	 * accumulate here until submission.
	 */
	private TemplateOptions templateOptions;

	public TemplateOptionsWrapper(TemplateOptionsActivity activity) {
		this.context = activity;
		// The intent must carry a TemplateOptions under "templateOptions"; otherwise this cast
		// yields null and the next line throws NullPointerException.
		templateOptions = (TemplateOptions) activity.getIntent().getSerializableExtra("templateOptions");
		// Seeding matters because updateTemplateOptions copies selectedThreshold into threshold
		// when stretch is on, so an untouched seek bar submits the original value.
		templateOptions.setSelectedThreshold(templateOptions.getThreshold()); // A
																				// default
																				// value
																				// for
																				// selected
																				// Threshold
		initialise();
	}

	/**
	 * Method used initialised the Views
	 */
	private void initialise() {
		// The threshold row is shown only while stretch-to-fit is on, the same rule the
		// smartStretchCB case applies later.
		context.mBinding.thresholdView.setVisibility(templateOptions.getStretchToFit() ? View.VISIBLE : View.GONE);

		context.mBinding.smartStretchCB.setChecked(templateOptions.getStretchToFit());
		// This is set before the seek bar listener exists, so it does not overwrite
		// selectedThreshold.
		context.mBinding.stretchSeekbar.setProgress(templateOptions.getThreshold());
		context.mBinding.thresholdValueTV.setText(templateOptions.getThreshold() + "%");
		context.mBinding.hideLogoCB.setChecked(templateOptions.getHideLogo());
		context.mBinding.hideMediaOverlayCB.setChecked(templateOptions.getHideVideo());
		context.mBinding.moveMediaOverlayCB.setChecked(templateOptions.getMoveVideoToTopRight());
		context.mBinding.customBgColorCB.setChecked(templateOptions.isCustomBg());
		context.mBinding.customerBgPickerView.setVisibility(templateOptions.isCustomBg() ? View.VISIBLE : View.GONE);
		// In case, background is not present
		context.mBinding.selectedColorView.setBackgroundColor(templateOptions.getDisplayBgColor(context));

		// Both adapters add a hint entry ahead of the real items, which is why spinner positions
		// are shifted by one elsewhere.
		context.mBinding.sntImgTransitionSpinner.setAdapter(new HintSpinnerAdapter(context, context.getResources().getStringArray(R.array.slide_transitions_effects),
					this.context.getString(R.string.select_transition_label)));
		context.mBinding.sntLanguagesSpinner.setAdapter(new HintSpinnerAdapter(this.context, ShowAndTell.getInstance().getLanguagesList(),
					this.context.getString(R.string.hint_select_language)));

		initialiseListeners();
	}

	/**
	 * Initialise all the Listens
	 */
	private void initialiseListeners() {
		// If the stored language code is not in the global list, the position is 0 and the hint
		// stays selected.
		context.mBinding.sntLanguagesSpinner.setSelection(getSelectedLanguagePosition(templateOptions.getLanguage()));

		// Position 0 is the hint, so "slide" is at 1 and the other transition at 2
		context.mBinding.sntImgTransitionSpinner
					.setSelection(templateOptions.getDisplayTransitionType().equalsIgnoreCase("slide") ?
						1 : 2);

		// TemplateOptions Listeners
		context.mBinding.stretchSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				context.mBinding.thresholdValueTV.setText(progress + "%");
				// Only selectedThreshold changes while dragging; the real threshold is replaced at
				// submission and only when stretch-to-fit is on.
				templateOptions.setSelectedThreshold(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		context.mBinding.selectedColorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens preloaded with the colour currently shown, so cancelling leaves
				// the stored colour unchanged.
				showColorPicker(templateOptions.getDisplayBgColor(context));
			}
		});

		context.mBinding.sntImgTransitionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
				// INVALID_POSITION stores null, which areInputParamsValid later rejects with an
				// alert.
				templateOptions.setTransitionType(
							position != AdapterView.INVALID_POSITION ? (String) parent.getItemAtPosition(position) : null);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		context.mBinding.sntLanguagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
				// The adapter item is cast to EachLanguage, so the language adapter must hold
				// those objects.
				templateOptions.setLanguage(
							position != AdapterView.INVALID_POSITION ? (LanguageResponse.EachLanguage) parent.getItemAtPosition(position) : null);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Setting the Check Change listener
		context.mBinding.smartStretchCB.setOnCheckedChangeListener(new OptionsCheckboxListener());
		// Each checkbox gets its own listener instance, but all share one handler that branches on
		// the view id.
		context.mBinding.customBgColorCB.setOnCheckedChangeListener(new OptionsCheckboxListener());
		context.mBinding.hideLogoCB.setOnCheckedChangeListener(new OptionsCheckboxListener());
		context.mBinding.hideMediaOverlayCB.setOnCheckedChangeListener(new OptionsCheckboxListener());
		context.mBinding.moveMediaOverlayCB.setOnCheckedChangeListener(new OptionsCheckboxListener());
	}

	/**
	 * Custom Checkbox handler
	 */
	private class OptionsCheckboxListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Ids other than the five options fall through with no effect.
			switch (buttonView.getId()) {
				case R.id.customBgColorCB:
					templateOptions.setCustomBg(isChecked);
					// The picker row's visibility follows the checkbox so a colour can be chosen
					// only for a custom background.
					context.mBinding.customerBgPickerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
					break;
				case R.id.smartStretchCB:
					templateOptions.setStretchToFit(isChecked);
					context.mBinding.thresholdView.setVisibility(templateOptions.getStretchToFit() ? View.VISIBLE : View.GONE);
					break;
				case R.id.hideLogoCB:
					templateOptions.setHideLogo(isChecked);
					break;
				case R.id.hideMediaOverlayCB:
					templateOptions.setHideVideo(isChecked);
					break;
				case R.id.moveMediaOverlayCB:
					templateOptions.setMoveVideoToTopRight(isChecked);
					break;
			}
		}
	}

	/**
	 * Method used to show the Color Picker
	 */
	private void showColorPicker(int selectedColor) {
		// A custom-only dialog with no presets and no alpha slider; the dialog id is fixed at 0
		// and the listener ignores it.
		ColorPickerDialog mColorPickerDialog = ColorPickerDialog.newBuilder()
					.setDialogType(ColorPickerDialog.TYPE_CUSTOM)
					.setAllowPresets(false)
					.setDialogId(0)
					.setColor(selectedColor).setShowAlphaSlider(false).create();

		mColorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
			@Override
			public void onColorSelected(int dialogId, int color) {
				context.mBinding.selectedColorView.setBackgroundColor(color);
				// Integer.toHexString gives the ARGB value without a prefix, e.g. opaque red
				// 0xFFFF0000 becomes "ffff0000" before Utility formatting and the added "#".
				templateOptions.setBgColor("#" + Utility.getFormattedColor(Integer.toHexString(color)));
			}

			@Override
			public void onDialogDismissed(int dialogId) {

			}
		});

		// Uses the platform fragment manager with the tag "color_dialog".
		mColorPickerDialog.show(context.getFragmentManager(), "color_dialog");
	}

	/**
	 * Method used to detect the position of the selected language
	 */
	private int getSelectedLanguagePosition(LanguageResponse.EachLanguage language) {
		// 0 is the hint position, returned when no code matches or the list is empty.
		int position = 0;

		for (int i = 0; i < ShowAndTell.getInstance().getLanguagesList().size(); i++) {
			// Codes match case-insensitively; a language at list index 2 yields spinner position
			// 3. A null language throws here.
			if (language.getLanguageCode().equalsIgnoreCase(ShowAndTell.getInstance().getLanguagesList()
						.get(i).getLanguageCode())) {
				// Offset by one for the hint entry at position 0
				position = i + 1;
				break;
			}
		}
		return position;
	}

	/**
	 * Method used to open a confirmation dialog before updating Template optiosn
	 */
	public void confirmUpdateOptions() {
		// On failure areInputParamsValid has already shown its own alert, so no confirmation
		// appears.
		if (areInputParamsValid()) {
			context.displayAlertDialog(context, context.getString(R.string.template_options_alert_msg),
						context.getString(R.string.yes),
						context.getString(R.string.no),
						new DialogInterface.OnClickListener() {
							// Only the positive button submits; the negative one just cancels the
							// dialog.
							public void onClick(DialogInterface dialog, int id) {
								//Update Options
								updateTemplateOptions();
							}
						},
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		}
	}

	/**
	 * Method used to update SNT Template Options
	 */
	public void updateTemplateOptions() {
		//Custom Background Color
		templateOptions.setBgColor(templateOptions.isCustomBg() ? templateOptions.getBgColor() : "");
		//Selected Threshold
		templateOptions.setThreshold(templateOptions.getStretchToFit() ?
					templateOptions.getSelectedThreshold() : templateOptions.getThreshold());
		//Serialising Template Options
		RequestParams params = new RequestParams();
		// By now bgColor is empty unless a custom background is on, and threshold depends on
		// stretch. With threshold 40 and the slider at 65, stretch on sends 65 and stretch off
		// sends 40.
		params.put("sntParam", new Gson().toJson(templateOptions));

		//Making an API call
		context.showProgressBar(context.getString(R.string.progress_text_generic));
		// The progress bar shown above is hidden in both callbacks, so neither outcome leaves it
		// spinning.
		ShowTellRequest.getInstance(context).saveGetTemplateOptions(true, params, new Callback() {
			@Override
			public void onSuccess(Object object) {
				context.hideProgressBar();
				// The activity finishes only when the success alert is dismissed.
				context.displayJustAlertDialog(context, context.getString(R.string.template_options_success_msg),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									//Finish Activity after closing the dialog
									context.finish();
								}
							});
			}

			@Override
			public void onFailure(String errorMessage) {
				context.hideProgressBar();
				// On failure the screen stays open with the edited options intact, so the user can
				// submit again.
				context.displayShortToast(errorMessage);
			}
		});
	}

	/**
	 * Method used to validate the selected input params
	 */
	private boolean areInputParamsValid() {
		// Language is checked before transition, so at most one validation alert appears per
		// attempt.
		if (templateOptions.getLanguage() == null) {
			context.displayJustAlertDialog(context, context.getString(R.string.validate_language));
			return false;
		} else if (templateOptions.getTransitionType() == null) {
			context.displayJustAlertDialog(context, context.getString(R.string.validate_transition_type));
			return false;
		}
		return true;
	}
}
