/*
 * Holds two RecyclerView references, one for candidates and one for selected items, taken from the
 * views a subclass passes to the constructor.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CandidateSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView candidateRecycler;

  @NonNull
  public final RecyclerView selectedRecycler;

  protected CandidateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView candidate, View include7, RecyclerView rvCandidate, RecyclerView rvSelected,
      TextView selected, View view19) {
    // The constructor also receives two TextViews and two other Views, but it keeps only
    // rvCandidate and rvSelected as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.candidateRecycler = rvCandidate;
    this.selectedRecycler = rvSelected;
  }
}
