package com.renlelin.data.mapper.pack;

import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PackageListEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.pack.PackageResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageResponseMapper implements DataLayerMapper<PackageListEntity, PackageResponse> {

    @Inject
    public PackageResponseMapper() {
    }

    @Override
    public PackageResponse toDomain(PackageListEntity entity)
    {

        return null;
    }
    /**
     * This overload is chosen when the argument's static type is PackageEntity. It passes eleven
     * values by position, so their order must line up with the PackageResponse constructor's
     * parameters.
     */
    public PackageResponse toDomain(PackageEntity entity) {

        return new PackageResponse(entity.getCost(),entity.getCostWithVat(),entity.getDescription(),entity.getDurationFa(),entity.getOperatorType(),entity.getPackageId(),entity.getPackageType(),entity.getTitle(),entity.getMobileNo(),entity.getMobileOperatorType(),entity.getUniqueId());
    }
    /**
     * Builds the same response as the single-item overload for each element, keeping order. An
     * empty list gives an empty list, and a null list throws NullPointerException in the loop.
     */
    public List<PackageResponse> toDomain(List<PackageEntity> entity)
    {
        List<PackageResponse> responses=new ArrayList<>();
        for (PackageEntity data:entity) {
            responses.add(new PackageResponse(data.getCost(),data.getCostWithVat(),data.getDescription(),data.getDurationFa(),data.getOperatorType(),data.getPackageId(),data.getPackageType(),data.getTitle(),data.getMobileNo(),data.getMobileOperatorType(),data.getUniqueId()));
        }

        return responses;
    }

    @Override
    public PackageListEntity toEntity(PackageResponse packageResponse) {
        return null;
    }


    // Copies the package and fills in Persian labels for duration, operator and package type
    public PackageEntity toGetFAName(PackageEntity packageEntity)
    {
        // Only the fields set below reach the copy. The numeric duration is turned into a
        // durationFa label and is not itself carried over.
        PackageEntity labelledCopy=new PackageEntity();
        labelledCopy.setCost(packageEntity.getCost());
        labelledCopy.setCostWithVat(packageEntity.getCostWithVat());
        labelledCopy.setDescription(packageEntity.getDescription());
        labelledCopy.setPackageId(packageEntity.getPackageId());
        labelledCopy.setTitle(packageEntity.getTitle());
        labelledCopy.setMobileNo(packageEntity.getMobileNo());
        labelledCopy.setUniqueId(packageEntity.getUniqueId());
        labelledCopy.setMobileOperatorType(packageEntity.getMobileOperatorType());
        // Null is tested first so the later comparisons never unbox a null Integer. Codes 1 to 4
        // each get their own label. Null, 0 and any other value share the fallback label, so 7
        // ends up with the same text as 0.
        if(packageEntity.getDuration()==null || packageEntity.getDuration()==0)
        {
            labelledCopy.setDurationFa("سایر");
        }
        else if(packageEntity.getDuration()==1)
        {
            labelledCopy.setDurationFa("روزانه");
        }
        else if(packageEntity.getDuration()==2)
        {
            labelledCopy.setDurationFa("هفتگی");
        }
        else if(packageEntity.getDuration()==3)
        {
            labelledCopy.setDurationFa("ماهانه");
        }
        else if(packageEntity.getDuration()==4)
        {
            labelledCopy.setDurationFa("بلند مدت");
        }
        else
        {
            labelledCopy.setDurationFa("سایر");
        }
        // A null operator type throws NullPointerException, since a String switch dereferences its
        // argument. Any value other than the three listed, including lowercase codes like
        // irancell, skips setOperatorType on the copy.
        switch (packageEntity.getOperatorType())
        {
            case "HamrahAval":
                labelledCopy.setOperatorType("همراه اول");
                break;
            case "Irancell":
                labelledCopy.setOperatorType("ایرانسل");
                break;
            case  "Rightel":
                labelledCopy.setOperatorType("رایتل");
                break;
        }
        // Same pattern for package type: null throws, and an unrecognised code leaves
        // setPackageType uncalled.
        switch (packageEntity.getPackageType())
        {
            case "PRE_PAID":
                labelledCopy.setPackageType("اعتباری");
                break;
            case "POST_PAID":
                labelledCopy.setPackageType("دائمی");
                break;
        }

        return labelledCopy;
    }
    /**
     * Repeats the single-item logic inline for each element rather than calling it. The nested
     * null check yields the same labels, and a new list of new copies is returned in input order.
     */
    public List<PackageEntity> toGetFAName(List<PackageEntity> packageEntities)
    {
        List<PackageEntity> labelledCopies=new ArrayList<>();
        for (PackageEntity packageEntity:packageEntities) {

            PackageEntity labelledCopy=new PackageEntity();
            labelledCopy.setCost(packageEntity.getCost());
            labelledCopy.setCostWithVat(packageEntity.getCostWithVat());
            labelledCopy.setDescription(packageEntity.getDescription());
            labelledCopy.setPackageId(packageEntity.getPackageId());
            labelledCopy.setTitle(packageEntity.getTitle());
            labelledCopy.setMobileNo(packageEntity.getMobileNo());
            labelledCopy.setUniqueId(packageEntity.getUniqueId());
            labelledCopy.setMobileOperatorType(packageEntity.getMobileOperatorType());
            // Checked before any comparison so a null duration goes straight to the fallback label
            // without unboxing.
            if(packageEntity.getDuration()!=null)
            {if(packageEntity.getDuration()==0)
            {
                labelledCopy.setDurationFa("سایر");
            }
            else if(packageEntity.getDuration()==1)
            {
                labelledCopy.setDurationFa("روزانه");
            }
            else if(packageEntity.getDuration()==2)
            {
                labelledCopy.setDurationFa("هفتگی");
            }
            else if(packageEntity.getDuration()==3)
            {
                labelledCopy.setDurationFa("ماهانه");
            }
            else if(packageEntity.getDuration()==4)
            {
                labelledCopy.setDurationFa("بلند مدت");
            }
            else
            {
                labelledCopy.setDurationFa("سایر");
            }}
            else
            {
                labelledCopy.setDurationFa("سایر");
            }
            switch (packageEntity.getOperatorType())
            {
                case "HamrahAval":
                    labelledCopy.setOperatorType("همراه اول");
                    break;
                case "Irancell":
                    labelledCopy.setOperatorType("ایرانسل");
                    break;
                case  "Rightel":
                    labelledCopy.setOperatorType("رایتل");
                    break;
            }
            switch (packageEntity.getPackageType())
            {
                case "PRE_PAID":
                    labelledCopy.setPackageType("اعتباری");
                    break;
                case "POST_PAID":
                    labelledCopy.setPackageType("دائمی");
                    break;
            }
            labelledCopies.add(labelledCopy);
        }

        return labelledCopies;
    }

}
