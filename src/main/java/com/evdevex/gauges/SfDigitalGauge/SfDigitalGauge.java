/*
 * Holds the display settings of a digital text gauge and hosts the helper view that draws its
 * value. init inflates a layout that supplies four helpers, one per character type, gives each the
 * current value and sets itself as their parent. Each helper then reads sizes, colors and flags
 * back through the getters when it draws, and paints only if its type matches getCharacterType().
 * setCharacterType replaces all children with one new helper when the type differs from the last
 * one built, and setValue forwards the text to the helper for the current type.
 */
package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evdevex.gauges.R;

public class SfDigitalGauge extends FrameLayout {

    /**
     * Sizes and spacing below are in points; the helpers convert them to pixels when they draw.
     */
    private CharacterTypes CharacterType = CharacterTypes.SegmentSeven;
    private StrokeType StrokeTypes = StrokeType.Triangle;
    private int CharacterStroke = Color.BLACK;
    private double CharacterHeight = 25;
    private double CharacterWidth = 25;
    private double SegmentStrokeWidth = 2;
    private int DimmedSegmentColor = Color.GRAY;
    private String Value = "EXAMPLECO";
    private double CharactersSpacing = 5;
    /**
     * Alpha for unlit segments, applied after their color; the default 0 makes them invisible.
     */
    private int DimmedSegmentAlpha = 0;
    private boolean EnableRTLFormat = false;
    /**
     * Type of the helper last built by onCharacterTypeChanged, which setCharacterType compares
     * against to skip the rebuild when nothing changes; it starts as SegmentSeven, so choosing
     * SegmentSeven right after init does not rebuild.
     */
    private CharacterTypes prev = CharacterTypes.SegmentSeven;
    SevenSegmentHelper sevensegmenthelper;
    FourteenSegmentHelper fourteensegmenthelper;
    SixteenSegmentHelper sixteensegmenthelper;
    EightCrossEightDotMatrix eightcrosseightdotmatrixhelper;

    public StrokeType getStrokeType() {
        return StrokeTypes;
    }

    public int getDimmedSegmentAlpha() {
        return DimmedSegmentAlpha;
    }

    public void setDimmedSegmentAlpha(int dimmedBrushOpacity) {
        // Like every setter here except setValue, this only stores the setting; the helper reads
        // it on its next draw.
        DimmedSegmentAlpha = dimmedBrushOpacity;
    }

    public boolean getEnableRTLFormat() {
        return EnableRTLFormat;
    }

    public void setEnableRTLFormat(boolean enableRTLFormat) {
        EnableRTLFormat = enableRTLFormat;
    }

    public void setStrokeType(StrokeType strokeType) {
        StrokeTypes = strokeType;
    }

    public CharacterTypes getCharacterType() {
        return CharacterType;
    }

    public void setCharacterType(CharacterTypes charactertype) {
        // The rebuild runs before CharacterType is updated; it uses only its argument, and the new
        // helper reads the type later, when it draws.
        if (prev != charactertype)
            onCharacterTypeChanged(charactertype);
        CharacterType = charactertype;
    }

    public int getCharacterStroke() {
        return CharacterStroke;
    }

    public void setCharacterStroke(int characterstroke) {
        CharacterStroke = characterstroke;
    }

    public double getCharacterHeight() {
        return CharacterHeight;
    }

    public void setCharacterHeight(double characterHeight) {
        // Converts points to pixels and truncates to int for the minimum height; e.g. at 144 dpi
        // horizontally, 25 pt gives 50 px.
        float cheight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) characterHeight, this.getResources().getDisplayMetrics());
        setMinimumHeight((int) cheight);
        CharacterHeight = characterHeight;
    }

    public double getCharacterWidth() {
        return CharacterWidth;
    }

    public void setCharacterWidth(double characterWidth) {
        CharacterWidth = characterWidth;
    }

    public double getSegmentStrokeWidth() {
        return SegmentStrokeWidth;
    }

    public void setSegmentStrokeWidth(double segmentThickness) {
        SegmentStrokeWidth = segmentThickness;
    }

    public int getDimmedSegmentColor() {
        return DimmedSegmentColor;
    }

    public void setDimmedSegmentColor(int dimmedBrush) {
        DimmedSegmentColor = dimmedBrush;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        // Only the helper for the current type is updated. Value is stored afterwards and is what
        // a helper created later by onCharacterTypeChanged starts with.
        switch (getCharacterType()) {
            case SegmentSeven:
                sevensegmenthelper.setGaugeValue(value);
                break;
            case SegmentFourteen:
                fourteensegmenthelper.setGaugeValue(value);
                break;
            case SegmentSixteen:
                sixteensegmenthelper.setGaugeValue(value);
                break;
            case EightCrossEightDotMatrix:
                eightcrosseightdotmatrixhelper.setGaugeValue(value);
        }

        refreshDrawableState();
        Value = value;
    }

    public double getCharactersSpacing() {
        return CharactersSpacing;
    }

    public void setCharactersSpacing(double charactersSpacing) {
        CharactersSpacing = charactersSpacing;
    }

    public SfDigitalGauge(Context context) {
        this(context, null);
    }

    public SfDigitalGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void onCharacterTypeChanged(CharacterTypes characterType) {
        // Removes every child, including the helpers inflated by init, so only the newly built
        // helper stays attached.
        removeAllViews();
        switch (characterType) {
            case SegmentSeven:
                sevensegmenthelper = new SevenSegmentHelper(getContext());
                sevensegmenthelper.setGaugeValue(getValue());
                // The helper draws only once parent is set, because its onDraw skips drawing while
                // parent is null.
                sevensegmenthelper.parent = this;
                this.addView(sevensegmenthelper);
                break;
            case SegmentFourteen:
                fourteensegmenthelper = new FourteenSegmentHelper(getContext());
                fourteensegmenthelper.setGaugeValue(getValue());
                fourteensegmenthelper.parent = this;
                this.addView(fourteensegmenthelper);
                break;
            case SegmentSixteen:
                sixteensegmenthelper = new SixteenSegmentHelper(getContext());
                sixteensegmenthelper.setGaugeValue(getValue());
                sixteensegmenthelper.parent = this;
                this.addView(sixteensegmenthelper);
                break;
            case EightCrossEightDotMatrix:
                eightcrosseightdotmatrixhelper = new EightCrossEightDotMatrix(getContext());
                eightcrosseightdotmatrixhelper.setGaugeValue(getValue());
                eightcrosseightdotmatrixhelper.parent = this;
                this.addView(eightcrosseightdotmatrixhelper);
                break;
        }
        refreshDrawableState();
        prev = characterType;
    }

    private final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as root and attaches the result, so the helpers found below are
        // children of this FrameLayout.
        inflater.inflate(R.layout.digitalgauge_layout, this, true);

        sevensegmenthelper = findViewById(R.id.sevensegment);
        fourteensegmenthelper = findViewById(R.id.fourteensegment);
        sixteensegmenthelper = findViewById(R.id.sixteensegment);
        eightcrosseightdotmatrixhelper = findViewById(R.id.eightsegment);

        // Each helper reads all of its settings through parent when it draws, and starts with
        // the current value, as onCharacterTypeChanged gives it.
        sevensegmenthelper.setGaugeValue(getValue());
        fourteensegmenthelper.setGaugeValue(getValue());
        sixteensegmenthelper.setGaugeValue(getValue());
        eightcrosseightdotmatrixhelper.setGaugeValue(getValue());
        sevensegmenthelper.parent = this;
        fourteensegmenthelper.parent = this;
        sixteensegmenthelper.parent = this;
        eightcrosseightdotmatrixhelper.parent = this;
    }

}
