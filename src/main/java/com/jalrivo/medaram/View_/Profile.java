package com.jalrivo.medaram.View_;

import androidx.fragment.app.Fragment;

public class Profile extends Fragment {
}
