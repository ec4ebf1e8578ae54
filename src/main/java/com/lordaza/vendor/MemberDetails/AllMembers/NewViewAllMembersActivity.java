/*
 * Shows the member directory as a horizontal strip of blocks above a fast-scroll list of units,
 * and fills both from one getAllDetails call to the backend. onCreate loads everything unfiltered,
 * and the first good response builds the filter dialog. Filter changes and block taps then reload
 * using choices kept in the fields blockID, floorId, bloodGroup, SRadius, SProfessionalType and
 * BlockPosition. getFloorUnitData rebuilds both lists and RefreshFloorUnitData only the unit list;
 * both hand off to FilterFloorData, which reads MainallDetailsResponse and, when a radius is set,
 * keeps only units within that distance. Network results arrive off the main thread, and each
 * callback posts its view changes back with runOnUiThread.
 */
package com.lordaza.vendor.MemberDetails.AllMembers;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.MemberDetails.MemberFullDetails.NewMemberDetailsActivity;
import com.lordaza.vendor.MemberDetails.SearchMember.SearchMemberActivity;
import com.lordaza.vendor.MemberDetails.response.AllDetailsResponse;
import com.lordaza.vendor.MemberDetails.response.BlockResponse;
import com.lordaza.vendor.MemberDetails.response.MemberResponse;
import com.lordaza.vendor.R;
import com.lordaza.vendor.askPermission.PermissionHandler;
import com.lordaza.vendor.askPermission.Permissions;
import com.lordaza.vendor.utils.BaseActivityClass;
import com.lordaza.vendor.utils.FincasysDialog;
import com.lordaza.vendor.utils.FincasysTextView;
import com.lordaza.vendor.utils.OnSingleClickListener;
import com.lordaza.vendor.utils.Tools;
import com.lordaza.vendor.utils.VariableBag;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Keeps the last usable response in MainallDetailsResponse and the active filter choices in string
 * fields, where an empty string means no filter on that criterion.
 */
public class NewViewAllMembersActivity extends BaseActivityClass {

    ImageView ic_back;
    ImageView menu_search;
    ImageView menu_location;
    ImageView menu_filter;
    /**
     * Source of the latitude and longitude sent with a request; it is read only when SRadius is
     * non-empty, and otherwise "0" is sent for both.
     */
    SimpleLocation location;
    RecyclerView listBlockName;
    FastScrollRecyclerView FloorUnitList;
    LinearLayout ps_bar, linLayNoData;
    BlockNameAdapter blockNameAdapter;
    FincasysTextView tv_title;
    /**
     * Created from a successful response while isFirst is true; until then it is null, and the
     * filter button only runs the permission check.
     */
    NewFilterFragment filterMemberFragment;
    LinearLayout lin_list_view;
    /**
     * Last response that had blocks, units and floors; FilterFloorData reads its units, first
     * floor and first block, and may rewrite unit floor names in place.
     */
    AllDetailsResponse MainallDetailsResponse;
    /**
     * Sent to the server with each request; applying a filter sets it, and removing the filter or
     * the "-1" block case in getFloorUnitData clears it.
     */
    Boolean isFilter = false;
    /**
     * True until a filter is applied, so only responses before that point rebuild
     * filterMemberFragment; later loads keep the same dialog and its selections.
     */
    boolean isFirst = true;
    boolean isFistTimeView = true;
    HalfRightSwipeAdapter mAdapter;
    boolean isList = true;
    boolean isListFilter = false;
    String blockID = "";
    String floorId = "";
    String bloodGroup = "";
    /**
     * Radius text from the filter; non-digits are stripped before parsing, so "5 km" becomes 5,
     * and an empty value turns radius mode off in every method.
     */
    String SRadius = "";
    String SProfessionalType = "";
    String title = "";
    /**
     * Position reported by the block strip on the last tap, starting at "0"; it is sent with every
     * request, so a filter reload keeps the chosen block.
     */
    String BlockPosition = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_view_all_members);
        ic_back = findViewById(R.id.ic_back);
        menu_search = findViewById(R.id.menu_search);
        menu_location = findViewById(R.id.menu_location);
        menu_filter = findViewById(R.id.menu_filter);
        listBlockName = findViewById(R.id.listBlockName);
        FloorUnitList = findViewById(R.id.FloorUnitList);
        ps_bar = findViewById(R.id.ps_bar);
        linLayNoData = findViewById(R.id.linLayNoData);
        tv_title = findViewById(R.id.tv_title);
        lin_list_view = findViewById(R.id.lin_list_view);

        // Created before any request, because a radius filter reads its coordinates in
        // getFloorUnitData and RefreshFloorUnitData.
        location = new SimpleLocation(this);

        // The title extra fills the marquee header; without extras the header keeps its layout
        // text and title stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_title.setTextWithMarquee(bundle.getString("title"));
            title = bundle.getString("title");
        }

        // The unit list's layout manager is set once here, while initView sets a new one on the
        // block strip at each full reload.
        FloorUnitList.setLayoutManager(new LinearLayoutManager(NewViewAllMembersActivity.this));
        // Initial unfiltered load; its response creates filterMemberFragment, so the filter button
        // opens nothing until this succeeds.
        getFloorUnitData("", "", "", "", "", "", BlockPosition);

        menu_search.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Search runs on its own screen, started without a result, so nothing comes back
                // from it to this list.
                startActivity(new Intent(NewViewAllMembersActivity.this, SearchMemberActivity.class));
            }
        });

        menu_filter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The permission result decides which dialog is shown: granted offers the radius
                // option and denied hides it; both paths then apply or remove the filter in the
                // same way.
                Permissions.check(NewViewAllMembersActivity.this, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // isVisible keeps a second tap from showing the same dialog instance again
                        // while it is already on screen.
                        if (filterMemberFragment != null && !filterMemberFragment.isVisible()) {
                            filterMemberFragment.showRadius = true;
                            filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");
                            filterMemberFragment.setup(new NewFilterFragment.FilterInterface() {
                                @Override
                                public void filter(String Block, String FloorID, String Radius, String Person_Name, String Person_last_name, String Representative, String Company_Name, String Unit_Name, String SelectedProfession, String BloodGroup, String ProfessionalType) {
                                    // isFirst becomes false here, so later responses reuse this
                                    // dialog instead of building a new one and losing its
                                    // selections.
                                    isFilter = true;
                                    isFirst = false;
                                        blockID = Block;
                                        floorId = FloorID;
                                        bloodGroup = BloodGroup;
                                        SRadius = Radius;
                                        SProfessionalType = ProfessionalType;

                                        // While a filter is active, the location menu is hidden
                                        // and the filter icon is tinted with the primary colour;
                                        // removeFilter reverses both.
                                        menu_location.setVisibility(View.GONE);

                                        menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                                        if (isList) {
                                            if (location == null) {
                                                Permissions.check(NewViewAllMembersActivity.this, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                    @Override
                                                    public void onGranted() {
                                                        NewViewAllMembersActivity.super.onResume();
                                                    }
                                                });
                                            }

                                            menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);

                                            // Reloads with the dialog's block, floor, names and
                                            // blood group; the stored BlockPosition keeps the
                                            // block that was last tapped.
                                            getFloorUnitData(blockID, floorId, Unit_Name, Person_Name, Person_last_name, bloodGroup, BlockPosition);
                                            isList = true;
                                        }

                                    // The activity closes the dialog itself after each choice.
                                    filterMemberFragment.dismiss();
                                }

                                @Override
                                public void removeFilter() {
                                    // Every stored choice is cleared because block taps and
                                    // FilterFloorData read these fields, not the dialog; a
                                    // leftover SRadius would keep radius mode on.
                                    isFilter = false;
                                    blockID = ""; floorId = ""; bloodGroup = ""; SRadius = ""; SProfessionalType = "";

                                    menu_location.setVisibility(View.VISIBLE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                                    if (isList) {
                                        isList = true;
                                        // getFloorUnitData does not hide lin_list_view itself, so
                                        // the old list is hidden here until the unfiltered
                                        // response shows it again.
                                        ps_bar.setVisibility(View.VISIBLE);
                                        lin_list_view.setVisibility(View.GONE);
                                        getFloorUnitData("", "", "", "", "", "", BlockPosition);

                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                    }

                                    filterMemberFragment.dismiss();
                                }
                            });
                        }


                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // showRadius false hides the radius choice, since coordinates need the
                        // permission that was denied.
                        if (filterMemberFragment != null) {
                            filterMemberFragment.showRadius = false;
                            filterMemberFragment.show(getSupportFragmentManager(), "dialogFilter");
                            filterMemberFragment.setup(new NewFilterFragment.FilterInterface() {
                                // Like the granted path, this one stores the selections in the
                                // fields, so getFloorUnitData sends the professional type and a
                                // later block tap reuses them. The dialog offers no radius here.
                                @Override
                                public void filter(String Block, String FloorID, String Radius, String Person_Name, String Person_last_name, String Representative, String Company_Name, String Unit_Name, String SelectedProfession, String BloodGroup, String ProfessionalType) {
                                    isFilter = true;
                                    blockID = Block; floorId = FloorID; bloodGroup = BloodGroup; SRadius = Radius; SProfessionalType = ProfessionalType;
                                    menu_location.setVisibility(View.GONE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                                    if (isList) {
                                        if (location == null) {
                                            Permissions.check(NewViewAllMembersActivity.this, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, getString(R.string.location_per), null, new PermissionHandler() {
                                                @Override
                                                public void onGranted() {
                                                    NewViewAllMembersActivity.super.onResume();
                                                }
                                            });
                                        }

                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                        isFirst = false;

                                        // Reloads with the dialog's values and the stored
                                        // BlockPosition, the same way as the granted path.
                                        getFloorUnitData(Block, FloorID, Radius, Person_Name, Person_last_name, BloodGroup, BlockPosition);
                                        isList = true;
                                    }
                                    filterMemberFragment.dismiss();
                                }

                                @Override
                                public void removeFilter() {
                                    // Same reset as the granted path's removeFilter, including the
                                    // icon tint and the full unfiltered reload.
                                    isFilter = false;
                                    blockID = ""; floorId = ""; bloodGroup = ""; SRadius = ""; SProfessionalType = "";
                                    menu_location.setVisibility(View.VISIBLE);
                                    menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                                    if (isList) {
                                        isList = true;
                                        ps_bar.setVisibility(View.VISIBLE);
                                        lin_list_view.setVisibility(View.GONE);
                                        getFloorUnitData("", "", "", "", "", "", BlockPosition);
                                        menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
                                    }
                                    filterMemberFragment.dismiss();
                                }
                            });
                        }
                    }
                });
            }
        });

        ic_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Full reload, used at start and after each filter change: it rebuilds the block strip through
     * initView and then the unit list through FilterFloorData. Person names and blood group come
     * from the arguments, while professional type and radius come from the fields.
     */
    private void getFloorUnitData(String Block, String FloorID, String Unit_Name, String Person_Name, String Person_last_name, String BloodGroup, String BlockPosition) {
        listBlockName.setVisibility(View.GONE);
        FloorUnitList.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        // Coordinates stay "0" unless a radius is set; with a radius such as "5 km", the current
        // latitude and longitude from location are sent as strings.
        String Lat = "0", Long = "0";
        if (SRadius != null && SRadius.trim().length() > 0) {
            Lat = location.getLatitude() + "";
            Long = location.getLongitude() + "";
        }
        // A block of "-1" with no blood group, professional type or radius counts as no filter:
        // isFilter is cleared, the icons return to the unfiltered look and an empty block is sent.
        // If any of those three is set, "-1" is sent as it is.
        if (Block.equalsIgnoreCase("-1") && BloodGroup.equalsIgnoreCase("") && SProfessionalType.equalsIgnoreCase("") && SRadius.trim().length() == 0) {
            isFilter = false;
            menu_location.setVisibility(View.VISIBLE);
            menu_filter.setColorFilter(ContextCompat.getColor(NewViewAllMembersActivity.this, R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
            Block = "";
        }
        // observeOn uses a new thread rather than the main thread, so every callback below wraps
        // its view work in runOnUiThread.
        restCall.getAllDetails("getAllDetailsNewTag", "1", preferenceManager.getRegisteredUserId(), "", Lat, Long, Block, FloorID, preferenceManager.getLanguageId(), isFilter, Person_Name, Person_last_name, BloodGroup, SProfessionalType, BlockPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<AllDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure gives the same result: the no-data view plus a no-connection
                        // toast, whatever the error was.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            ps_bar.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            Tools.toast(NewViewAllMembersActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                        });
                    }

                    @Override
                    public void onNext(AllDetailsResponse allDetailsResponse) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Blocks, units and floors must all be present; if any is null,
                                // the no-data view is shown and MainallDetailsResponse keeps its
                                // previous value.
                                if (allDetailsResponse.getBlocks() != null && allDetailsResponse.getUnits() != null && allDetailsResponse.getFloor() != null) {
                                    ps_bar.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    lin_list_view.setVisibility(View.VISIBLE);
                                    MainallDetailsResponse = allDetailsResponse;
                                    // Only responses before the first filter create the dialog,
                                    // from this response's blocks, floors and business categories.
                                    if (isFirst) {
                                        filterMemberFragment = new NewFilterFragment(allDetailsResponse.getBlocks(), allDetailsResponse.getFloor(), allDetailsResponse.getBusinessCategories());
                                    }
                                    // An empty or missing list_blocks also ends in the no-data
                                    // view, even when units exist.
                                    if (allDetailsResponse.getList_blocks() != null && allDetailsResponse.getList_blocks().size() > 0) {
                                        boolean isRadiusFilter = false;
                                        if (SRadius != null && SRadius.length() > 0) {
                                            isRadiusFilter = true;
                                        }
                                        int Count = 0;
                                        String BlockID = "";

                                        // Count the units within the radius and remember their block
                                        if (allDetailsResponse.getUnits() != null && allDetailsResponse.getUnits().size() > 0 && isRadiusFilter) {
                                            // Non-digits are dropped, so "10 km" gives 10. Each
                                            // unit with a non-empty distance of at most 10, such
                                            // as "9.5", adds one to Count and sets BlockID to its
                                            // block, so BlockID ends as the block of the last
                                            // matching unit.
                                            int CurrentRadius = Integer.parseInt(SRadius.replaceAll("\\D+", ""));
                                            for (int i = 0; i < allDetailsResponse.getUnits().size(); i++) {
                                                if (allDetailsResponse.getUnits().get(i).getRadiusDistance() != null && allDetailsResponse.getUnits().get(i).getRadiusDistance().length() > 0) {
                                                    if (Float.parseFloat(allDetailsResponse.getUnits().get(i).getRadiusDistance()) <= CurrentRadius) {
                                                        BlockID = allDetailsResponse.getUnits().get(i).getUserBlockId();
                                                        Count = Count + 1;
                                                    }
                                                }
                                            }
                                        }

                                        // In radius mode only the block matching BlockID shows
                                        // Count as its population and the others show an empty
                                        // string; in every case the first block in the returned
                                        // list is marked active.
                                        for (int j = 0; j < allDetailsResponse.getList_blocks().size(); j++) {
                                            if (isRadiusFilter) {
                                                if (allDetailsResponse.getList_blocks().get(j).getBlockId().equalsIgnoreCase(BlockID)) {
                                                    allDetailsResponse.getList_blocks().get(j).setTotal_population(Count + "");
                                                } else {
                                                    allDetailsResponse.getList_blocks().get(j).setTotal_population("");
                                                }
                                            }
                                            if (j == 0) {
                                                allDetailsResponse.getList_blocks().get(j).setActive(true);
                                            } else {
                                                allDetailsResponse.getList_blocks().get(j).setActive(false);
                                            }
                                        }

                                        // initView must run before FilterFloorData, because the
                                        // radius path of FilterFloorData calls
                                        // blockNameAdapter.SetActive.
                                        initView(allDetailsResponse.getList_blocks());
                                        FilterFloorData();
                                    } else {
                                        lin_list_view.setVisibility(View.GONE);
                                        ps_bar.setVisibility(View.GONE);
                                        linLayNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    lin_list_view.setVisibility(View.GONE);
                                    ps_bar.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Block-tap reload: stores the tapped position in the BlockPosition field so later filter
     * reloads keep it, then fetches and rebuilds only the unit list. The block strip and the
     * filter dialog stay as they are.
     */
    private void RefreshFloorUnitData(String Block, String FloorID, String Unit_Name, String Person_Name, String Person_last_name, String BloodGroup, String BlockPosition) {
        this.BlockPosition = BlockPosition;
        String Lat = "0", Long = "0";
        if (SRadius != null && SRadius.trim().length() > 0) {
            // Same coordinate rule as getFloorUnitData, but there is no "-1" block handling here,
            // so the block id is sent as given.
            Lat = location.getLatitude() + "";
            Long = location.getLongitude() + "";
        }
        ps_bar.setVisibility(View.VISIBLE);
        // Only the unit list is hidden, so the block strip stays visible and tappable while the
        // request runs.
        FloorUnitList.setVisibility(View.GONE);
        restCall.getAllDetails("getAllDetailsNewTag", "1", preferenceManager.getRegisteredUserId(), "", Lat, Long, Block, FloorID, preferenceManager.getLanguageId(), isFilter, Person_Name, Person_last_name, BloodGroup, SProfessionalType, BlockPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<AllDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getFloorUnitData, a failure here shows no no-data view, so the
                        // unit list stays hidden and only the toast appears.
                        runOnUiThread(() -> {
                            tools.stopLoading();
                            ps_bar.setVisibility(View.GONE);
                            Tools.toast(NewViewAllMembersActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                        });
                    }

                    @Override
                    public void onNext(AllDetailsResponse allDetailsResponse) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is hidden before the check, so it goes away
                                // whichever branch runs.
                                ps_bar.setVisibility(View.GONE);
                                // This check tests list_blocks where getFloorUnitData tests
                                // blocks; FilterFloorData later reads the first entry of
                                // list_blocks and of floor.
                                if (allDetailsResponse.getList_blocks() != null && allDetailsResponse.getUnits() != null && allDetailsResponse.getFloor() != null) {
                                    FloorUnitList.setVisibility(View.VISIBLE);
                                    MainallDetailsResponse = allDetailsResponse;
                                    FilterFloorData();
                                } else {
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    lin_list_view.setVisibility(View.GONE);
                                    ps_bar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds a new horizontal adapter for the blocks on each full reload, so the active flags set
     * in getFloorUnitData show as given; a null or empty list shows the no-data view instead.
     */
    private void initView(List<BlockResponse.Block> list_blocks) {
        if (list_blocks != null && list_blocks.size() > 0) {
            listBlockName.setVisibility(View.VISIBLE);
            FloorUnitList.setVisibility(View.VISIBLE);
            listBlockName.setLayoutManager(new LinearLayoutManager(NewViewAllMembersActivity.this, RecyclerView.HORIZONTAL, false));
            blockNameAdapter = new BlockNameAdapter(list_blocks, NewViewAllMembersActivity.this);
            listBlockName.setAdapter(blockNameAdapter);

            blockNameAdapter.SetUpClick(new BlockNameAdapter.ClickData() {
                @Override
                public void DataClick(BlockResponse.Block item, String prePosition) {
                    // The tapped block is combined with the stored floor and blood group, while
                    // radius is read from SRadius inside the refresh. Person names are sent empty,
                    // so a name filter does not carry over to a block tap; prePosition becomes the
                    // new BlockPosition.
                    RefreshFloorUnitData(item.getBlockId(), floorId, SRadius, "", "", bloodGroup, prePosition);
                }
            });
        } else {
            lin_list_view.setVisibility(View.GONE);
            ps_bar.setVisibility(View.GONE);
            linLayNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_view_all_members;
    }

    /**
     * Builds the unit list from MainallDetailsResponse. Without a radius every unit is shown; with
     * one, only units whose distance is at most the radius, and the block strip's active entry and
     * count are updated. Callers must set MainallDetailsResponse first and, in radius mode,
     * blockNameAdapter.
     */
    void FilterFloorData() {
        boolean isRadiusFilter = false;
        if (SRadius != null && SRadius.length() > 0) {
            isRadiusFilter = true;
        }
        int CurrentRadius = 0;
        if (isRadiusFilter) {
            // For an SRadius of "5 km" this gives 5; each unit's distance is parsed as a float and
            // compared with this integer.
            CurrentRadius = Integer.parseInt(SRadius.replaceAll("\\D+", ""));
        }

        List<MemberResponse.Unit> listUnitData = new ArrayList<>();
        List<FliterFloorName> listFloorData = new ArrayList<>();

        if (MainallDetailsResponse.getUnits() != null && MainallDetailsResponse.getUnits().size() > 0) {
            if (isRadiusFilter) {
                String BlockID = "";
                String UnitID = "";
                String FloorID = "";
                int Count = 0;
                String FloorName = "";
                for (int i = 0; i < MainallDetailsResponse.getUnits().size(); i++) {
                    // In radius mode, units with a null or empty distance are left out of the
                    // list.
                    if (MainallDetailsResponse.getUnits().get(i).getRadiusDistance() != null && MainallDetailsResponse.getUnits().get(i).getRadiusDistance().length() > 0) {
                        if (Float.parseFloat(MainallDetailsResponse.getUnits().get(i).getRadiusDistance()) <= CurrentRadius) {
                            // Carry the floor name of a skipped unit over to the next unit of that floor
                            if (MainallDetailsResponse.getUnits().get(i).getUnitId().equalsIgnoreCase(UnitID) && MainallDetailsResponse.getUnits().get(i).getFloorId().equalsIgnoreCase(FloorID)) {
                                // Example with radius 5: unit A on floor F1, named "F1", at 8 km,
                                // and the next unit B on F1 with an empty name at 2 km. A is
                                // skipped and its name saved along with B's id, so B takes the
                                // floor name "F1".
                                UnitID = "";
                                FloorID = "";
                                MainallDetailsResponse.getUnits().get(i).setFloor_name(FloorName);
                                FloorName = "";
                            }

                            BlockID = MainallDetailsResponse.getUnits().get(i).getUserBlockId();
                            listUnitData.add(MainallDetailsResponse.getUnits().get(i));
                            Count = Count + 1;
                        } else {
                            // A skipped unit that has a floor name and is not the last records the
                            // next unit's id, its own floor and its name; a skipped last unit
                            // records nothing.
                            if (!MainallDetailsResponse.getUnits().get(i).getFloor_name().equalsIgnoreCase("") && i < MainallDetailsResponse.getUnits().size() - 1) {
                                UnitID = MainallDetailsResponse.getUnits().get(i + 1).getUnitId();
                                FloorID = MainallDetailsResponse.getUnits().get(i).getFloorId();
                                FloorName = MainallDetailsResponse.getUnits().get(i).getFloor_name();

                            } else if (MainallDetailsResponse.getUnits().get(i).getFloorId().equalsIgnoreCase(FloorID) && i < MainallDetailsResponse.getUnits().size() - 1) {
                                // A skipped unnamed unit on the pending floor passes the pending
                                // id on to the next unit. So for A (8 km, named), B (7 km,
                                // unnamed) and C (2 km) on one floor with radius 5, C receives A's
                                // floor name.
                                UnitID = MainallDetailsResponse.getUnits().get(i + 1).getUnitId();

                            }
                        }
                    }

                }
                // Marks BlockID, the block of the last unit within range, with Count units; when
                // no unit matches, an empty id and "0" are passed.
                blockNameAdapter.SetActive(BlockID, Count + "");
            } else {
                // Without a radius, every unit of the response is shown in the order the server
                // sent them.
                listUnitData.addAll(MainallDetailsResponse.getUnits());
            }
        }

        if (listFloorData.size() > 0) {
            for (int i = 0; i < listFloorData.size(); i++) {
                Log.d("##", "Floor ID " + listFloorData.get(i).getFloorId() + "Floor " + listFloorData.get(i).getFloorName());
            }
        }
        if (listUnitData.size() > 0) {
            linLayNoData.setVisibility(View.GONE);
            FloorUnitList.setVisibility(View.VISIBLE);
            // The adapter gets the first floor's name and the first block's name, so the response
            // must hold at least one of each.
            mAdapter = new HalfRightSwipeAdapter(listUnitData, MainallDetailsResponse.getFloor().get(0).getFloorName(), MainallDetailsResponse.getList_blocks().get(0).getBlockName(), NewViewAllMembersActivity.this);
            FloorUnitList.setAdapter(mAdapter);

            mAdapter.setUp(new HalfRightSwipeAdapter.ActionInterface() {
                @Override
                public void addPerson(MemberResponse.Unit data) {

                }

                @Override
                public void info(MemberResponse.Unit data) {

                }

                @Override
                public void call(MemberResponse.Unit data) {
                    // A getPublicMobile value of "1" shows the private-number notice instead of
                    // dialing; any other value opens the dialer with getUserMobile.
                    if (data.getPublicMobile().equalsIgnoreCase("1")) {
                        FincasysDialog alert = new FincasysDialog(NewViewAllMembersActivity.this, 3);
                        alert.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                        alert.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        // Not cancelable, so only the confirm button closes the notice.
                        alert.setCancelable(false);

                        alert.setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                        });
                        alert.show();
                    } else {
                        Tools.callDialer(NewViewAllMembersActivity.this, data.getUserMobile());
                    }
                }

                @Override
                public void location(MemberResponse.Unit data) {

                }

                @Override
                public void chat(MemberResponse.Unit data) {
                    // Shows the access-denied toast only when the chat menu preference is true;
                    // otherwise the tap does nothing.
                    if (preferenceManager.getKeyValueBoolean(VariableBag.MENU_CHAT))
                        Tools.toast(NewViewAllMembersActivity.this, "Access Denied", Toast.LENGTH_LONG);

                }

                @Override
                public void profile(MemberResponse.Unit data) {
                    Intent profileIntent = new Intent(NewViewAllMembersActivity.this, NewMemberDetailsActivity.class);
                    // The extras use the keys recidentId and recidentName as spelled here, so any
                    // reader must use the same strings.
                    profileIntent.putExtra("recidentId", data.getUserId());
                    profileIntent.putExtra("recidentName", data.getUserFullName());
                    startActivity(profileIntent);
                }

                @Override
                public void email(MemberResponse.Unit data) {
                    // Only an exactly empty email counts as missing; any other value goes to a
                    // mailto chooser.
                    if (data.getUserEmail().equals("")) {
                        Tools.toast(NewViewAllMembersActivity.this, "" + preferenceManager.getJSONKeyStringObject("not_available"), Toast.LENGTH_LONG);
                    } else {
                        try {
                            // Let the user pick a mail application
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                            emailIntent.setData(Uri.parse("mailto:" + data.getUserEmail()));
                            startActivity(Intent.createChooser(emailIntent, ""));
                        } catch (Exception e) {
                            // Any exception from starting the chooser is printed, and the tap then
                            // ends with no message to the user.
                            e.printStackTrace();
                        }
                    }

                }
            });
        } else {
            // With no units to show, the no-data view replaces the list; the block strip is hidden
            // only when it holds a single block, so with several blocks the user can still switch.
            linLayNoData.setVisibility(View.VISIBLE);
            FloorUnitList.setVisibility(View.GONE);
            if (blockNameAdapter != null && blockNameAdapter.getItemCount() == 1) {
                listBlockName.setVisibility(View.GONE);
            }
        }

    }

}
