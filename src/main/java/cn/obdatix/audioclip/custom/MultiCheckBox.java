/*
 * A checkable view that shows an icon and a label whose text, color and image follow the checked
 * state. The constructor reads styled attributes into fields, inflates the two child views and
 * draws them once through applyTint. applyTint redraws everything from the current fields.
 * setChecked calls it only when the state changes, and most setters call it too. setDefaultColor
 * only stores its value, which shows on the next applyTint.
 */
package cn.obdatix.audioclip.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.obdatix.audioclip.R;

import com.bumptech.glide.Glide;

public class MultiCheckBox extends FrameLayout implements Checkable
{
	protected Context mContext;

	private boolean mChecked = false;

	private int defaultColor;

	private int checkedColor;

	private int imageRes;
	private int checkImageRes;
	private float imageSize;

	private String defaultText;

	private String checkedText;

	private float fontSize;

	private ImageView mCheckIcon;
	private String iconUrl;

	public void setDefaultColor(int defaultColor) {
		this.defaultColor = defaultColor;
	}

	public void setCheckedColor(int checkedColor) {
		this.checkedColor = checkedColor;
		applyTint();
	}

	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
		applyTint();
	}

	private TextView mCheckText;

	public MultiCheckBox(Context context)
	{
		this(context, null);
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
		applyTint();
	}

	private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiCheckBox, defStyleAttr, defStyleRes);

		// MultiCheckBox styleable indices
		defaultColor = a.getColor(3, Color.GRAY);
		checkedColor = a.getColor(0, defaultColor);
		// -1 marks a missing image or size; initLayout and applyTint test for it.
		imageRes = a.getResourceId(5, -1);
		checkImageRes = a.getResourceId(1, -1);
		defaultText = a.getString(7);
		checkedText = a.getString(2);
		imageSize = a.getDimensionPixelSize(6,-1);
		fontSize = a.getDimensionPixelSize(4, -1);

		a.recycle();

		// The child views must exist before applyTint sets their text and image.
		initLayout(context);

		setClipChildren(false);

		applyTint();

	}

	public MultiCheckBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttrs(context, attrs, 0, 0);
	}

	private void initLayout(Context context)
	{
		this.mContext = context;

		LayoutInflater.from(context).inflate(R.layout.view_check_button, this, true);

		mCheckIcon = findViewById(R.id.cb_image);

		mCheckText = findViewById(R.id.cb_text);

		// fontSize is already in pixels from getDimensionPixelSize, hence COMPLEX_UNIT_PX.
		if(fontSize != -1)
			mCheckText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		if(imageSize !=-1){
			ViewGroup.LayoutParams layoutParams = mCheckIcon.getLayoutParams();
			layoutParams.width = (int)imageSize;
			layoutParams.height = (int)imageSize;
			mCheckIcon.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void setChecked(boolean checked){
		// No redraw when the state does not change.
		if (mChecked == checked)
		{
			return;
		}
		mChecked = checked;
		applyTint();
	}

	@Override
	public boolean isChecked()
	{
		return mChecked;
	}

	@Override
	public void toggle()
	{
		setChecked(!mChecked);
	}

	public void applyTint()
	{
		// checkedText is optional: without it the label always shows defaultText and only its
		// color changes.
		if(!TextUtils.isEmpty(checkedText)){
			mCheckText.setText(mChecked ? checkedText : defaultText);
		}else{
			mCheckText.setText(defaultText);
		}
		mCheckText.setTextColor(mChecked ? checkedColor : defaultColor);

		// Without a URL, a set checked image switches drawables, so imageRes must be set too;
		// otherwise the single icon is tinted with the state color.
		if(TextUtils.isEmpty(iconUrl)) {
			if (checkImageRes != -1) {
				mCheckIcon.setImageDrawable(ContextCompat.getDrawable(mContext, mChecked ? checkImageRes : imageRes));
			} else {
				mCheckIcon.setColorFilter(mChecked ? checkedColor : defaultColor);
			}
		}else {
			// A remote icon is loaded with Glide and tinted with the state color.
			Glide.with(mContext).load(iconUrl).into(mCheckIcon);
			mCheckIcon.setColorFilter(mChecked ? checkedColor : defaultColor);
		}

	}
}
