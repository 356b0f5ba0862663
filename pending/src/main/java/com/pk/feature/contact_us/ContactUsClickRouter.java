/*
 * Routes a click to one of three static handlers, each needing two objects besides the view,
 * picked by caseIndex. Index 0 goes to the contact-us category handler and 1 to the location
 * filter's amenity option. Any other value goes to the map details call action.
 */
package com.pk.feature.contact_us;

import android.view.View;
import android.widget.ImageView;

import com.pk.feature.locations.LocationFilterActivity;
import com.pk.feature.map_location.MapLocationDetails;
import com.pk.shared.models.KwikTripLocation;

import actions.DebouncedClickAction;

// Forwards a click with two arguments to the handler picked by caseIndex.
public final class ContactUsClickRouter
  implements View.OnClickListener
{
  public final int caseIndex;
  public final Object secondary;
  public final Object store;
  
  /**
   * The first object is kept as store and is always passed first; the second is kept as secondary
   * and passed second, whatever their real types.
   */
  public ContactUsClickRouter(int paramInt, Object paramObject1, Object paramObject2)
  {
    caseIndex = paramInt;
    store = paramObject1;
    secondary = paramObject2;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = caseIndex;
    Object localObject1 = secondary;
    Object localObject2 = store;
    switch (i)
    {
    default: 
      MapLocationDetails.onCallClick((KwikTripLocation.Store)localObject2, (MapLocationDetails)localObject1, paramView);
      return;
    case 1: 
      // For index 1 the store slot holds a DebouncedClickAction and secondary holds an ImageView.
      LocationFilterActivity.onAmenityOptionClick((DebouncedClickAction)localObject2, (ImageView)localObject1, paramView);
      return;
    case 0: 
      break;
    }
    ContactUsCategoryAdapter.CategoryViewHolder.onCategoryClicked((ContactUsCategoryAdapter)localObject2, (ContactUsCategoryAdapter.CategoryViewHolder)localObject1, paramView);
  }
}
