/*
 * Inflates the personal_info layout without a parent and looks up each of its views once, keeping
 * them in final fields. inflate is the only way to create an instance, and getRoot returns the
 * inflated tree, which the caller attaches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cspc.sangwariapp.R;

/**
 * View binding of the personal_info layout: its root and each view the personal-details screen
 * reads.
 */
public final class PersonalInfoBinding {
    private final View rootView;
    public final ImageView backIcon;
    public final ImageView homeIcon;
    public final ImageView profilePic;
    public final Button changePicButton;
    public final TextView empName;
    public final TextView mobileNo;
    public final TextView categoryName;
    public final TextView dob;
    public final TextView dateOfJoining;
    public final TextView gender;
    public final TextView bankAccountNo;
    public final ImageView bankAccountEye;
    public final TextView ifscCode;
    public final ImageView ifscCodeEye;
    public final TextView epfAccountNo;
    public final ImageView epfAccountEye;
    public final TextView esicNo;
    public final ImageView esicEye;

    /**
     * findViewById's generic result is cast to each field's type, so a view of another type under
     * an id throws ClassCastException here. An id absent from the layout leaves its field null.
     */
    private PersonalInfoBinding(View rootView) {
        this.rootView = rootView;
        backIcon = rootView.findViewById(R.id.backIcon);
        homeIcon = rootView.findViewById(R.id.homeIcon);
        profilePic = rootView.findViewById(R.id.profilePic);
        changePicButton = rootView.findViewById(R.id.changePicButton);
        empName = rootView.findViewById(R.id.empName);
        mobileNo = rootView.findViewById(R.id.mobileNo);
        categoryName = rootView.findViewById(R.id.categoryName);
        dob = rootView.findViewById(R.id.dob);
        dateOfJoining = rootView.findViewById(R.id.dateOfJoining);
        gender = rootView.findViewById(R.id.gender);
        bankAccountNo = rootView.findViewById(R.id.bankAccountNo);
        bankAccountEye = rootView.findViewById(R.id.bankAccountEye);
        ifscCode = rootView.findViewById(R.id.ifscCode);
        ifscCodeEye = rootView.findViewById(R.id.ifscCodeEye);
        epfAccountNo = rootView.findViewById(R.id.epfAccountNo);
        epfAccountEye = rootView.findViewById(R.id.epfAccountEye);
        esicNo = rootView.findViewById(R.id.esicNo);
        esicEye = rootView.findViewById(R.id.esicEye);
    }

    public static PersonalInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's XML layout attributes have no
        // parent to apply to, and the tree stays detached until the caller attaches it.
        return new PersonalInfoBinding(inflater.inflate(R.layout.personal_info, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
